package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

/** Stand-in: a player; keeps the messages and sounds it got. */
public class Player implements CommandSender {
	private final UUID id = UUID.randomUUID();
	private Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean sneaking;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public Player(Location location, String... permissions) {
		this.location = location;
		Collections.addAll(this.permissions, permissions);
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.world;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	/**
	 * Only names in the set count; Bukkit also grants op and default permissions.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	/**
	 * Does nothing, unlike Bukkit, which applies the effect.
	 */
	public void addPotionEffect(PotionEffect effect) {
	}

	public void teleport(Location to) {
		location = to;
	}
}
