package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in: a player starts or stops sneaking. */
public class PlayerToggleSneakEvent extends PlayerEvent {
	public PlayerToggleSneakEvent(Player player) {
		super(player);
	}
}
