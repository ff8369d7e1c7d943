package me.TelviLin.TitleAPI;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Title sender for the v1_8_R1 server build. In this build the serializer and action enum are
 * top-level classes.
 */
public class Title_1_8_R1 implements Title {
    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The text is placed between quotes in a JSON text component and parsed into a chat
        // component.
        IChatBaseComponent titlecomponent = ChatSerializer.a(Title.json(title));
        IChatBaseComponent subtitlecomponent = ChatSerializer.a(Title.json(subtitle));
        // TIMES is sent before TITLE and SUBTITLE so the timing is in place when the text shows.
        // The fade-in, stay and fade-out are in ticks; 20 ticks is about 1 s.
        PacketPlayOutTitle titletimespacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, titlecomponent, fadeIn, stay, fadeOut);
        PacketPlayOutTitle subtitletimespacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, subtitlecomponent, fadeIn, stay, fadeOut);
        PacketPlayOutTitle titlepacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, titlecomponent, fadeIn, stay, fadeOut);
        PacketPlayOutTitle subtitlepacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, subtitlecomponent, fadeIn, stay, fadeOut);
        // The packets go to the given player, in this order.
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titletimespacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitletimespacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titlepacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitlepacket);
    }
}
