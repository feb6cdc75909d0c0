// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;

public class HumanEntity {
    private final String name;
    private final Location location;
    private final Collection<String> permissions;

    public HumanEntity(String name, Location location, Collection<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only names listed at join count; Bukkit also applies permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
