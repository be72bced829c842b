package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in: a world holding block materials by x, y, z. */
public class World {
	private final String name;
	public final Map<List<Integer>, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
