// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in uses.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
