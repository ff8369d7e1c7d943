/* Stand-in for the server's API: a world is a name and its blocks; a block never set is AIR. */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {

	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The stand-in's block store, read and written through Block. */
	public Material getTypeAt(int x, int y, int z) {
		return blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		blocks.put(Arrays.asList(x, y, z), type);
	}
}
