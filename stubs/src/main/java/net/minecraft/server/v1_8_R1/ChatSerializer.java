/* Stand-in for the v1_8_R1 server's chat serializer, a top-level class in this build. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.standin.ChatText;

public class ChatSerializer {

	public static IChatBaseComponent a(String json) {
		String text = ChatText.parse(json);
		return () -> text;
	}
}
