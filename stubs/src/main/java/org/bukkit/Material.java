// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, OAK_LOG, OAK_PLANKS, TORCH, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, DIAMOND_SWORD, BREAD
}
