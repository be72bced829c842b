package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.World;

/** Stand-in: a block of a world. */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
	}

	public void setType(Material type) {
		world.blocks.put(Arrays.asList(x, y, z), type);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		return new Block(world, x, face == BlockFace.UP ? y + distance : y - distance, z);
	}
}
