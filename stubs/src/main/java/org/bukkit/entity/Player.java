// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;

public class Player extends HumanEntity {
    public Player(String name, Location location, Collection<String> permissions) {
        super(name, location, permissions);
    }
}
