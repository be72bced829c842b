package org.bukkit.inventory;

/** Stand-in: empty; XSeries names it. */
public class ItemStack {
}
