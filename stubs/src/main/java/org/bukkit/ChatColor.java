package org.bukkit;

/** Stand-in: chat colours. */
public enum ChatColor {
	/**
	 * Only four of Bukkit's colours.
	 */
	GREEN('a'), AQUA('b'), RED('c'), DARK_AQUA('3');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
