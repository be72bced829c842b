/*
 * Runs the elevator plugin on a local server object and checks where players end up after move and
 * sneak events. Each test gets a fresh temporary folder, a server that loads and enables the
 * plugin there, and a player standing on the lower of two iron blocks six apart. The update check
 * reads a file in that folder that holds 9.9, rather than asking Spigot.
 */
package me.Bryan.IronElevator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IronElevatorsTest {
	@TempDir
	File dir;
	File config;
	Server server;
	IronElevators plugin;
	Player player;

	@BeforeEach
	void setUp() throws Exception {
		// For an existing folder the URI ends in a slash, so appending 19451 names the file
		// written on the next line.
		System.setProperty("ironelevators.updateurl", dir.toURI().toString());
		Files.write(new File(dir, "19451").toPath(), "9.9".getBytes());
		// A static field keeps its value between tests in one JVM, so it is cleared before the
		// plugin loads again.
		IronElevators.update = false;
		config = new File(dir, "IronElevators/config.yml");
		server = new Server(dir);
		plugin = (IronElevators) server.loadPlugin();
		// Iron at y 64 and 70, so the player's feet at 65 rest on the lower block.
		player = onTop(world("world", Material.IRON_BLOCK, 70));
	}

	/**
	 * Column 0,0 gets one block at 64 and one at height; every other position reads as air.
	 */
	static World world(String name, Material type, int height) {
		World world = new World(name);
		new Block(world, 0, 64, 0).setType(type);
		new Block(world, 0, height, 0).setType(type);
		return world;
	}

	/**
	 * Centres the player in the column just above the lower block, and always adds
	 * ironelevators.use to the given permissions.
	 */
	static Player onTop(World world, String... permissions) {
		Player p = new Player(new Location(world, 0.5, 65, 0.5), permissions);
		p.permissions.add("ironelevators.use");
		return p;
	}

	/**
	 * getLocation returns a copy, so the height returned changes only if a handler teleports the
	 * player.
	 */
	double jump(Player p) throws Exception {
		Location to = p.getLocation();
		to.setY(65.4);
		server.getPluginManager().callEvent(new PlayerMoveEvent(p, p.getLocation(), to));
		return p.getLocation().getY();
	}

	double sneak(Player p) throws Exception {
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(p));
		return p.getLocation().getY();
	}

	/**
	 * Rewrites config.yml so that only the given block type works, with 2 to 14 blocks of travel,
	 * in the world named world.
	 */
	void writeConfig(String elevator, int cooldown) throws Exception {
		Files.write(config.toPath(), Arrays.asList("Worlds: [world]", "CoolDownInSeconds: " + cooldown, "Elevators:", "  " + elevator
			+ ": {minElevation: 2, maxElevation: 14, elevatorWhooshUP: IRONGOLEM_THROW, elevatorWhooshDOWN: ENTITY_IRON_GOLEM_ATTACK}"));
	}

	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		// Enabling alone must have written the file.
		assertEquals(14, YamlConfiguration.loadConfiguration(config).getInt("Elevators.IRON_BLOCK.maxElevation"));
	}

	@Test
	void jumpRidesUpAndSneakRidesDown() throws Exception {
		// From 65 up to 71, one above the upper block at 70, then back down to 65.
		assertEquals(71, jump(player));
		assertEquals(65, sneak(player));
	}

	@Test
	void rideInsideTheCooldownIsRefused() throws Exception {
		writeConfig("IRON_BLOCK", 60);
		// The file is reread, so the 60 second cooldown applies to the ride down after the ride
		// up.
		plugin.getConfigValues();
		assertEquals(71, jump(player));
		assertEquals(71, sneak(player));
		assertTrue(player.messages.get(0).contains("You still have"));
	}

	@Test
	void ridesAreRefusedOutsideTheRules() throws Exception {
		World blocked = world("world", Material.IRON_BLOCK, 70);
		// Stone two above the upper block at 70.
		new Block(blocked, 0, 72, 0).setType(Material.STONE);
		Player spectator = onTop(player.getWorld()), stranger = onTop(player.getWorld());
		spectator.gameMode = GameMode.SPECTATOR;
		stranger.permissions.clear();
		// Each must stay at 65: a spectator, a world named other, an upper block 17 above the
		// lower, the blocked landing, an upper block 2 above the lower, and a player without
		// ironelevators.use.
		for (Player p : new Player[] { spectator, onTop(world("other", Material.IRON_BLOCK, 70)), onTop(world("world", Material.IRON_BLOCK, 81)),
				onTop(blocked), onTop(world("world", Material.IRON_BLOCK, 66)), stranger })
			assertEquals(65, jump(p));
	}

	@Test
	void reloadReadsTheChangedConfig() throws Exception {
		// Gold is now the only type on disk, but the plugin keeps its loaded config until it
		// reloads.
		writeConfig("GOLD_BLOCK", 0);
		Player gold = onTop(world("world", Material.GOLD_BLOCK, 67));
		// Without ironelevators.reload the command returns false, and the gold ride is refused.
		assertFalse(server.dispatchCommand(gold, "irreload"));
		assertEquals(65, jump(gold));
		gold.permissions.add("ironelevators.reload");
		server.dispatchCommand(gold, "irreload");
		// This sender's hasPermission defaults to true and its messages land in gold's list, so
		// both reloads answer there.
		server.dispatchCommand(gold.messages::add, "irreload");
		assertEquals(ChatColor.AQUA + "Config Reloaded!!", gold.messages.get(0));
		// 68 is one above the gold block at 67.
		assertEquals(68, jump(gold));
		assertEquals(Sound.ENTITY_IRON_GOLEM_ATTACK, gold.sounds.get(0));
	}

	@Test
	void opsAreToldOfANewerVersion() throws Exception {
		Player op = onTop(player.getWorld(), "ironelevators.notify");
		// Only the player holding ironelevators.notify is told of 9.9.
		server.getPluginManager().callEvent(new PlayerJoinEvent(op));
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		assertTrue(op.messages.get(0).contains("New version: 9.9 download: " + ChatColor.AQUA + "https://www.spigotmc.org/resources/19451"));
		assertTrue(player.messages.isEmpty());
	}

	@Test
	void colorstringTurnsAmpersandsIntoColourCodes() {
		// &b gives AQUA, whose code is b.
		assertEquals(ChatColor.AQUA + "Hi", plugin.colorstring("&bHi"));
	}
}
