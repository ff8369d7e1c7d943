/* Stand-in for the Minecraft server's title packet, shared by every build's PacketPlayOutTitle. */
package org.bukkit.craftbukkit.standin;

public class TitlePacket {

	public final String action;
	public final ChatText text;
	public final int fadeIn;
	public final int stay;
	public final int fadeOut;

	public TitlePacket(String action, ChatText text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}
}
