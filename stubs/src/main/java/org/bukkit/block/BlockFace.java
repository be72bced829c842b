package org.bukkit.block;

/** Stand-in: block faces. */
public enum BlockFace {
	UP, DOWN
}
