/*
 * Records each player's join, command, chat and leave events as lines in a per-player day file,
 * Users/<name>/<dd-MM-yyyy>.log under the plug-in's data folder. Every handler moves its disk work
 * into an asynchronous Bukkit task, so the event thread does not wait on file input and output.
 * The join handler makes the player's folder and the day's file itself. The other handlers get the
 * path from Log.dayLog, which also makes the folder. Each kind of line needs its own permission
 * (WLog.join, WLog.command, WLog.chat or WLog.leave), and lines take the form "[HH:mm:ss] [KIND]
 * name", followed by ": message" for commands and chat.
 */
package elsavo.invenotryprinters.Events;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

import elsavo.invenotryprinters.Log;

public class CommandReciver implements Listener {
    /**
     * The date stamp of the join handler, set on every join. The other handlers take today's date
     * when they write.
     */
    private String dateStamp;

    /**
     * Read when the listener is built; Log.onEnable sets the instance before it constructs this
     * listener, so the field is already set when events arrive.
     */
    private Log log = Log.getInstance();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        log = Log.getInstance();
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                    Player player = event.getPlayer();
                    LocalDate date = LocalDate.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MM-yyyy");
                    // Written from the asynchronous task, and reused below as the file name in
                    // day-month-year order.
                    dateStamp = format.format(date);
                    try {
                        // mkdir makes only the last folder level, so this relies on the Users
                        // folder that Log.onEnable creates.
                        File uFolder = new File(log.getDataFolder().getAbsolutePath() + File.separator + "Users" + File.separator + player.getName());
                        if (!uFolder.exists()) {
                            uFolder.mkdir();
                            uFolder.setWritable(true);
                        }
                        // Concatenating a File uses its path text, so this gives
                        // Users/<name>/<dd-MM-yyyy>.log.
                        File uLog = new File(uFolder + File.separator + dateStamp + ".log");

                        // The day's file is created even when the player lacks WLog.join, so it
                        // exists before any later line is appended.
                        if (!uLog.exists()) {
                            uLog.createNewFile();
                        }
                        if(event.getPlayer().hasPermission("WLog.join")) try {
                            LocalTime time = LocalTime.now();
                            DateTimeFormatter formats = DateTimeFormatter.ofPattern("HH:mm:ss");
                            // Opening with append set to true adds to the end of the file; the
                            // writer is opened and closed for each line, and close flushes the
                            // buffer.
                            BufferedWriter wr = new BufferedWriter(new FileWriter(uLog, true));
                            wr.append("[" + formats.format(time) + "] [JOIN] " + player.getName());
                            wr.newLine();
                            wr.close();
                        } catch (Exception x) {
                            System.out.println(x);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                        }
                }
            };
        // The task is owned by the plug-in, so the scheduler ties it to this plug-in.
        task.runTaskAsynchronously(Log.getInstance());
    }

    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent event){
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                // The permission is checked inside the asynchronous task, not on the event thread.
                if(event.getPlayer().hasPermission("WLog.command")){
                    Player p = event.getPlayer();
                    LocalTime time = LocalTime.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");
                    try{
                        // dayLog takes today's date at write time, so a command after midnight
                        // goes to the new day's file even though the join used the earlier date.
                        File user = log.dayLog("Users", p.getName());
                        BufferedWriter wr = new BufferedWriter(new FileWriter(user,true));
                        // The command message keeps its leading slash, giving for example
                        // "[14:05:09] [COMMAND] name: /spawn".
                        wr.append("["+ format.format(time) + "] [COMMAND] " + p.getName() + ": " + event.getMessage());
                        wr.newLine();
                        wr.close();

                    }catch(Exception ex){
                        System.out.println(ex);
                    }
                }
            }
        };
        task.runTaskAsynchronously(Log.getInstance());
    }

    @EventHandler
    public void onPlayerMessage(AsyncPlayerChatEvent event){
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                if(event.getPlayer().hasPermission("WLog.chat")){
                    Player p = event.getPlayer();
                    LocalTime time = LocalTime.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");
                    try{
                        File user = log.dayLog("Users", p.getName());
                        BufferedWriter wr = new BufferedWriter(new FileWriter(user,true));
                        // Chat lines use the same layout as command lines, with the tag CHAT and
                        // the chat text after the colon.
                        wr.append("["+ format.format(time) + "] [CHAT] " + p.getName() + ": " + event.getMessage());
                        wr.newLine();
                        wr.close();

                    }catch(Exception ex){
                        System.out.println(ex);
                    }
                }
            }
        };
        task.runTaskAsynchronously(Log.getInstance());
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event){
        // Unlike the other handlers, this one checks the permission on the event thread and
        // schedules no task when the player lacks it.
        if(event.getPlayer().hasPermission("WLog.leave")){
            Player player = event.getPlayer();
            BukkitRunnable task = new BukkitRunnable() {
                @Override
                public void run() {
                    // The path is built outside the try, so only the open, write and close steps
                    // are caught below.
                    File uLog = log.dayLog("Users", player.getName());
                    try {
                        LocalTime time = LocalTime.now();
                        DateTimeFormatter formats = DateTimeFormatter.ofPattern("HH:mm:ss");
                        BufferedWriter wr = new BufferedWriter(new FileWriter(uLog,true));
                        wr.append("["+formats.format(time)+"] [LEAVE] " + player.getName());
                        wr.newLine();
                        wr.close();
                    } catch (Exception x) {
                        System.out.println(x);
                    }
                }
            };
            task.runTaskAsynchronously(Log.getInstance());

        }
    }
}
