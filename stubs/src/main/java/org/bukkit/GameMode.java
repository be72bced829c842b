package org.bukkit;

/** Stand-in: game modes. */
public enum GameMode {
	SURVIVAL, SPECTATOR
}
