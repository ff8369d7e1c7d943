package me.TelviLin.TitleAPI;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Title sender for the v1_11_R1 server build.
 */
public class Title_1_11_R1 implements Title {
    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The text is placed between quotes in a JSON text component and parsed into a chat
        // component.
        IChatBaseComponent title1 = IChatBaseComponent.ChatSerializer.a(Title.json(title));
        IChatBaseComponent subtitle1 = IChatBaseComponent.ChatSerializer.a(Title.json(subtitle));
        // TIMES is sent before TITLE and SUBTITLE so the timing is in place when the text shows.
        // The fade-in, stay and fade-out are in ticks; 20 ticks is about 1 s.
        PacketPlayOutTitle timespacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, title1, fadeIn, stay, fadeOut);
        PacketPlayOutTitle timesspacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitle1, fadeIn, stay, fadeOut);
        PacketPlayOutTitle packet1 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, title1, fadeIn, stay, fadeOut);
        PacketPlayOutTitle packet2 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitle1, fadeIn, stay, fadeOut);
        // The packets go to the given player, in this order.
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(timespacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(timesspacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet1);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet2);
    }
}
