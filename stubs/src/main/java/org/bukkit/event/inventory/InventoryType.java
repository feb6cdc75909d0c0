// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, CRAFTING, WORKBENCH, FURNACE;

    public enum SlotType {
        ARMOR, CONTAINER, CRAFTING, FUEL, QUICKBAR, RESULT, OUTSIDE
    }
}
