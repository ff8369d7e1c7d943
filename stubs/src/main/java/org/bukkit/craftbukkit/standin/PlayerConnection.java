/* Stand-in for the Minecraft server's connection to one player. */
package org.bukkit.craftbukkit.standin;

public interface PlayerConnection {
	void sendPacket(TitlePacket packet);
}
