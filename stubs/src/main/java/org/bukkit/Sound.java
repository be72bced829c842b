package org.bukkit;

/** Stand-in: a few sounds. */
public enum Sound {
	ENTITY_IRON_GOLEM_ATTACK, ENTITY_ENDERMAN_TELEPORT
}
