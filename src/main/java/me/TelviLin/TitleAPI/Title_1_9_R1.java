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
		IChatBaseComponent title1 = IChatBaseComponent.ChatSerializer.a(Title.json(title));
		IChatBaseComponent subtitle1 = IChatBaseComponent.ChatSerializer.a(Title.json(subtitle));
		
		PacketPlayOutTitle timespacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, title1, in, stay, out);
		PacketPlayOutTitle timesspacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, subtitle1, in, stay, out);
		PacketPlayOutTitle packet1 = new PacketPlayOutTitle(EnumTitleAction.TITLE, title1, in, stay, out);
	    PacketPlayOutTitle packet2 = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, subtitle1, in, stay, out);
	    // All four packets go to p; TIMES is sent before TITLE and SUBTITLE.
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(timespacket);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(timesspacket);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet1);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet2);
	}
}
