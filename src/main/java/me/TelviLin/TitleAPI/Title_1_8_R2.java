package me.TelviLin.TitleAPI;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;

import org.bukkit.Bukkit;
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
        IChatBaseComponent title1 = IChatBaseComponent.ChatSerializer.a("{\"text\":" + "\"" + title + "\"}");
        IChatBaseComponent subtitle1 = IChatBaseComponent.ChatSerializer.a("{\"text\":" + "\"" + subtitle + "\"}");
        // TIMES is sent before TITLE and SUBTITLE so the timing is in place when the text shows.
        // 20, 60 and 20 ticks is about 1 s, 3 s and 1 s.
        PacketPlayOutTitle timespacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, title1, 20, 60, 20);
        PacketPlayOutTitle timesspacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitle1, 20, 60, 20);
        PacketPlayOutTitle packet1 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, title1, 20, 60, 20);
        PacketPlayOutTitle packet2 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitle1, 20, 60, 20);
        // The same packet objects go to every online player, in this order.
        for (Player all : Bukkit.getOnlinePlayers()) {
            ((CraftPlayer) all).getHandle().playerConnection.sendPacket(timespacket);
            ((CraftPlayer) all).getHandle().playerConnection.sendPacket(timesspacket);
            ((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet1);
            ((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet2);
        }
    }
}
