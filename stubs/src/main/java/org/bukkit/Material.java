package org.bukkit;

/** Stand-in: a few materials; of these, only air is transparent. */
public enum Material {
	AIR, STONE, IRON_BLOCK, GOLD_BLOCK;

	public boolean isTransparent() {
		return this == AIR;
	}

	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name)) return m;
		return null;
	}
}
