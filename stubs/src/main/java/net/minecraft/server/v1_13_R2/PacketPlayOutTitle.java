/* Stand-in for the v1_13_R2 server's title packet and its actions. */
package net.minecraft.server.v1_13_R2;

import org.bukkit.craftbukkit.standin.TitlePacket;

public class PacketPlayOutTitle extends TitlePacket {

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		super(action.name(), text, fadeIn, stay, fadeOut);
	}
}
