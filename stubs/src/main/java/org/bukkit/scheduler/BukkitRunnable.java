// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in uses.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskAsynchronously(Plugin plugin) {
        plugin.getServer().runAsync(this);
    }
}
