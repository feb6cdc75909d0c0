/*
 * Records inventory clicks, item drops and item pickups for players with WLog.inventory, as lines
 * in Inventory/<name>/<dd-MM-yyyy>.log under the plug-in's data folder. The join handler only
 * prepares that folder and the day's file. The three activity handlers get the path from
 * Log.dayLog and append one line from an asynchronous task. A click line lists amount, inventory
 * type, block coordinates, world, action, item type and meta, and slot type; drop and pickup lines
 * write the item stack's own text form. Lines end in "\n" and are written without a buffer.
 */
package elsavo.invenotryprinters.Events;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import elsavo.invenotryprinters.Log;

public class Inventory implements Listener {
    /**
     * The date stamp of the join handler, separate from the one in CommandReciver. It is set only
     * when a player with WLog.inventory joins. The other handlers take today's date when they write.
     */
    private String dateStamp;

    /**
     * Set at construction, after Log.onEnable has stored the instance.
     */
    private Log log = Log.getInstance();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        log = Log.getInstance();
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                if (event.getPlayer().hasPermission("WLog.inventory")) {
                    Player player = event.getPlayer();
                    LocalDate date = LocalDate.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MM-yyyy");
                    dateStamp = format.format(date);

                    try {
                        // mkdir makes only the player's level, so it relies on the Inventory
                        // folder that Log.onEnable creates.
                        File uFolder = new File(log.getDataFolder().getAbsolutePath() + File.separator + "Inventory" + File.separator + player.getName());
                        if (!uFolder.exists()) {
                            uFolder.mkdir();

                        }
                        File uLog = new File(uFolder.getAbsolutePath() + File.separator + dateStamp + ".log");
                        if (!uLog.exists()) {
                            // An empty file is made so the day's log exists from the join on;
                            // later lines are appended to it.
                            uLog.createNewFile();

                        }
                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
                }

            }
        };
        task.runTaskAsynchronously(Log.getInstance());
    }

    @EventHandler
    public void OnInventory(InventoryClickEvent event){
        // The clicked item and the player's place are copied here, on the event thread, before the
        // click changes them.
        ItemStack item = event.getCurrentItem() == null ? null : event.getCurrentItem().clone();
        // The location is read on the event thread, before the task runs.
        Location location = event.getWhoClicked().getLocation();
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                if(event.getWhoClicked().hasPermission("WLog.inventory")) {
                    LocalTime time = LocalTime.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");

                    try {
                        // Only items whose type name, in lower case, is exactly "air" are skipped,
                        // so empty slots write nothing.
                        if (!item.getType().toString().toLowerCase().equals("air")) {
                            File uLog = log.dayLog("Inventory", event.getWhoClicked().getName());
                            // FileWriter opened in append mode adds to the end of the file; close
                            // below writes out the text.
                            FileWriter wrt = new FileWriter(uLog, true);
                            // getBlockX, getBlockY and getBlockZ floor the coordinate, so an x of
                            // -3.5 is written as -4; the world is written in its text form.
                            wrt.append("[" + format.format(time) + "] [INV] " + "Amount: " + item.getAmount() + " | " + "Inventory: " + event.getClickedInventory().getType() + " | " + "Coords: " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + " " + location.getWorld() + " | " + "Action: " + event.getAction().name() + " | " + "Item: " + item.getType() + " " + item.getItemMeta() + " | " + "Player slot: " + event.getSlotType() + "\n");
                            wrt.close();
                        }
                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
                }
            }

        };
        task.runTaskAsynchronously(Log.getInstance());
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent event){
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                if(event.getPlayer().hasPermission("WLog.inventory")) {
                    LocalTime time = LocalTime.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");
                    try {
                        File uLog = log.dayLog("Inventory", event.getPlayer().getName());
                        FileWriter wrt = new FileWriter(uLog, true);
                        wrt.append("[" + format.format(time) + "] [DROP] " + event.getItemDrop().getItemStack() + "\n");
                        wrt.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }

                }
            }
        };
        task.runTaskAsynchronously(Log.getInstance());
    }

    @EventHandler
    public void onTake(PlayerPickupItemEvent event){
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                if(event.getPlayer().hasPermission("WLog.inventory")) {
                    LocalTime time = LocalTime.now();
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");
                    try {
                        File uLog = log.dayLog("Inventory", event.getPlayer().getName());
                        FileWriter wrt = new FileWriter(uLog, true);
                        // getItem returns the dropped item entity on the ground, and getItemStack
                        // gives the stack that is written.
                        wrt.append("[" + format.format(time) + "] [PICK] " + event.getItem().getItemStack() + "\n");
                        wrt.close();

                    } catch (IOException e) {
                        System.out.println(e);
                    }

                }

            }
        };
        task.runTaskAsynchronously(Log.getInstance());
    }
}
