package me.TelviLin.TitleAPI;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends to every online player rather than only p, and ignores the in, stay and out arguments;
 * fades are always fixed at 20, 60 and 20 ticks.
 */
public class Title_1_9_R1 implements Title {
	public void sendTitle(Player p, String title, String subtitle, int in, int stay, int out) {
		// Text is spliced into JSON unescaped, so a quote or backslash in title or subtitle yields
		// malformed JSON for the serializer.
		IChatBaseComponent title1 = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + title + "\"}");
		IChatBaseComponent subtitle1 = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subtitle + "\"}");
		
		PacketPlayOutTitle timespacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, title1, 20, 60, 20);
		PacketPlayOutTitle timesspacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, subtitle1, 20, 60, 20);
		PacketPlayOutTitle packet1 = new PacketPlayOutTitle(EnumTitleAction.TITLE, title1, 20, 60, 20);
	    PacketPlayOutTitle packet2 = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, subtitle1, 20, 60, 20);
	    // All four packets are built once and reused for each player; TIMES is sent before TITLE
	    // and SUBTITLE.
	    for (Player all : Bukkit.getOnlinePlayers()) {
		    ((CraftPlayer) all).getHandle().playerConnection.sendPacket(timespacket);
		    ((CraftPlayer) all).getHandle().playerConnection.sendPacket(timesspacket);
		    ((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet1);
		    ((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet2);
	    }
	}
}
