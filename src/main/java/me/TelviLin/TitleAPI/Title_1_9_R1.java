package me.TelviLin.TitleAPI;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Title sender for the v1_9_R1 server build.
 */
public class Title_1_9_R1 implements Title {
	public void sendTitle(Player p, String title, String subtitle, int in, int stay, int out) {
		// Quotes and backslashes in title and subtitle are escaped, so the JSON stays well formed
		// for the serializer.
		IChatBaseComponent titlecomponent = IChatBaseComponent.ChatSerializer.a(Title.json(title));
		IChatBaseComponent subtitlecomponent = IChatBaseComponent.ChatSerializer.a(Title.json(subtitle));
		
		PacketPlayOutTitle titletimespacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, titlecomponent, in, stay, out);
		PacketPlayOutTitle subtitletimespacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, subtitlecomponent, in, stay, out);
		PacketPlayOutTitle titlepacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, titlecomponent, in, stay, out);
	    PacketPlayOutTitle subtitlepacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, subtitlecomponent, in, stay, out);
	    // All four packets go to p; TIMES is sent before TITLE and SUBTITLE.
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(titletimespacket);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(subtitletimespacket);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(titlepacket);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(subtitlepacket);
	}
}
