/* Stand-in for the v1_8_R1 server's chat component. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.standin.ChatText;

public interface IChatBaseComponent extends ChatText {
}
