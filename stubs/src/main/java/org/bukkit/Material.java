// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in uses.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, OAK_LOG, OAK_PLANKS, TORCH, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, DIAMOND_SWORD, BREAD
}
