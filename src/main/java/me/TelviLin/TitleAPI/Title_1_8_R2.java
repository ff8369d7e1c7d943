package me.TelviLin.TitleAPI;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Title sender for the v1_8_R2 server build.
 */
public class Title_1_8_R2 implements Title {
    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The text is placed between quotes in a JSON text component and parsed into a chat
        // component.
        IChatBaseComponent titlecomponent = IChatBaseComponent.ChatSerializer.a(Title.json(title));
        IChatBaseComponent subtitlecomponent = IChatBaseComponent.ChatSerializer.a(Title.json(subtitle));
        // TIMES is sent before TITLE and SUBTITLE so the timing is in place when the text shows.
        // The fade-in, stay and fade-out are in ticks; 20 ticks is about 1 s.
        PacketPlayOutTitle titletimespacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, titlecomponent, fadeIn, stay, fadeOut);
        PacketPlayOutTitle subtitletimespacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitlecomponent, fadeIn, stay, fadeOut);
        PacketPlayOutTitle titlepacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titlecomponent, fadeIn, stay, fadeOut);
        PacketPlayOutTitle subtitlepacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitlecomponent, fadeIn, stay, fadeOut);
        // The packets go to the given player, in this order.
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titletimespacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitletimespacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titlepacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitlepacket);
    }
}
