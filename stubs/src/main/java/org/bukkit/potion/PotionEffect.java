package org.bukkit.potion;

/** Stand-in: a potion effect; with no game, it does nothing. */
public class PotionEffect {
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
	}
}
