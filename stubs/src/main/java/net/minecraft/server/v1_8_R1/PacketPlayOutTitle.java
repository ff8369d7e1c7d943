/* Stand-in for the v1_8_R1 server's title packet. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.standin.TitlePacket;

public class PacketPlayOutTitle extends TitlePacket {

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		super(action.name(), text, fadeIn, stay, fadeOut);
	}
}
