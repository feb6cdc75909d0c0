// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in uses.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, CRAFTING, WORKBENCH, FURNACE;

    public enum SlotType {
        ARMOR, CONTAINER, CRAFTING, FUEL, QUICKBAR, RESULT, OUTSIDE
    }
}
