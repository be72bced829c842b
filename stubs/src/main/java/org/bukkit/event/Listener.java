package org.bukkit.event;

/** Stand-in: holds @EventHandler methods. */
public interface Listener {
}
