/* Stand-in for the v1_12_R1 server's chat component and its serializer. */
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.standin.ChatText;

public interface IChatBaseComponent extends ChatText {

	class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			String text = ChatText.parse(json);
			return () -> text;
		}
	}
}
