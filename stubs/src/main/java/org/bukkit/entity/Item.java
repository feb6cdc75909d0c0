// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in uses.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item stack lying in the world. */
public class Item {
    private final ItemStack itemStack;

    public Item(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
