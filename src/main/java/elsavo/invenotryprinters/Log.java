/*
 * Serves as the plug-in's main class. On enable it stores itself in a static instance, registers
 * the two event listeners and makes the data folder with its Users and Inventory subfolders. The
 * listeners use getInstance to own their asynchronous tasks, and they call dayLog to build each
 * player's path for the current day.
 */
package elsavo.invenotryprinters;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

import elsavo.invenotryprinters.Events.CommandReciver;
import elsavo.invenotryprinters.Events.Inventory;

public final class Log extends JavaPlugin {
    /**
     * Stays null until onEnable runs.
     */
    public static Log instance;
    public static Configuration config;
    public static Log getInstance() {
        return instance;
    }
    @Override
    public void onEnable() {
        // Set before the listeners are constructed, because their log fields read getInstance when
        // they are built.
        instance = this;
        getServer().getPluginManager().registerEvents(new Inventory(),this);
        getServer().getPluginManager().registerEvents(new CommandReciver(),this);
        try {
            if (!this.getDataFolder().exists()) {
                this.getDataFolder().mkdir();
                this.getDataFolder().setWritable(true);
            }
            // This folder and Inventory below must exist, since the join handlers make only the
            // player level with mkdir.
            File dUsers = new File(this.getDataFolder().getAbsolutePath()+ File.separator+"Users");
            if(!dUsers.exists()){
                dUsers.mkdir();
            }
            File inventory = new File(this.getDataFolder().getAbsolutePath()+ File.separator+"Inventory");
            if(!inventory.exists()){
                inventory.mkdir();
            }
        }catch (Exception ex){
            System.out.println(ex);
        }
    }

    /**
     * Today's log file of a player in the Users or Inventory folder. The player's folder is made
     * here too, for a player who was online before the plug-in was enabled.
     */
    public File dayLog(String folder, String name) {
        // The result is <data folder>/<folder>/<name>/<dd-MM-yyyy>.log, using today's date.
        File dayLog = new File(this.getDataFolder().getAbsolutePath() + File.separator + folder + File.separator + name + File.separator + LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + ".log");
        // mkdirs makes any missing parents, and its result is ignored when they already exist; the
        // file itself is created when a FileWriter first opens it.
        dayLog.getParentFile().mkdirs();
        return dayLog;
    }

    @Override
    public void onDisable() {

    }
}
