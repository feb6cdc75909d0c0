// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskAsynchronously(Plugin plugin) {
        plugin.getServer().runAsync(this);
    }
}
