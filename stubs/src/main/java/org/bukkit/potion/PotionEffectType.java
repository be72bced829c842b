package org.bukkit.potion;

/** Stand-in: a potion effect type. */
public enum PotionEffectType {
	DAMAGE_RESISTANCE
}
