/*
 * A box of blocks between two corners, such as the lobby, viewer or builder boundaries. The corners
 * can be given in any order; both are inside the box.
 */
package me.TelviLin.gtb.utils;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Cube {

	private World world;
	private int minX, maxX, minY, maxY, minZ, maxZ;

	/**
	 * Takes the x pair, then y, then z, each as first-corner and second-corner values.
	 */
	public Cube(World world, int x1, int x2, int y1, int y2, int z1, int z2) {
		this.world = world;
		minX = Math.min(x1, x2);
		maxX = Math.max(x1, x2);
		minY = Math.min(y1, y2);
		maxY = Math.max(y1, y2);
		minZ = Math.min(z1, z2);
		maxZ = Math.max(z1, z2);
	}

	/**
	 * True when the location is in this world and its block lies within the box.
	 */
	public boolean isLocationInCube(Location loc) {
		int x = (int) Math.floor(loc.getX());
		int y = (int) Math.floor(loc.getY());
		int z = (int) Math.floor(loc.getZ());
		return loc.getWorld() == world && x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}

	public boolean isPlayerInCube(Player p) {
		return isLocationInCube(p.getLocation());
	}
}
