// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Gives the bare name; Bukkit's CraftWorld prints CraftWorld{name=...} instead.
        return name;
    }
}
