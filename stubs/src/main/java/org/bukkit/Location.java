package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in: a point in a world. */
public class Location {
	public final World world;
	/**
	 * No yaw or pitch, unlike Bukkit's Location.
	 */
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}

	public Block getBlock() {
		return new Block(world, getBlockX(), (int) Math.floor(y), getBlockZ());
	}

	public double getY() {
		return y;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}
}
