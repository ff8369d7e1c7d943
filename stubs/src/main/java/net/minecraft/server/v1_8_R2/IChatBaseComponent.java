/* Stand-in for the v1_8_R2 server's chat component and its serializer. */
package net.minecraft.server.v1_8_R2;

import org.bukkit.craftbukkit.standin.ChatText;

public interface IChatBaseComponent extends ChatText {

	class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			String text = ChatText.parse(json);
			return () -> text;
		}
	}
}
