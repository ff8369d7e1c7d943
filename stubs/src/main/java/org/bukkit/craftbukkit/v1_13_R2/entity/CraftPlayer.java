/* Stand-in for the v1_13_R2 server's player: the shared stand-in player under this build's package. */
package org.bukkit.craftbukkit.v1_13_R2.entity;

public class CraftPlayer extends org.bukkit.craftbukkit.standin.entity.CraftPlayer {

	public CraftPlayer(String name, boolean op) {
		super(name, op);
	}
}
