// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

/** An item's name, lore and enchantments; the stand-in keeps none, so it reads as empty. */
public class ItemMeta {
    @Override
    public String toString() {
        return "{}";
    }
}
