/* Stand-in for the Minecraft server's chat components, shared by every build's IChatBaseComponent. */
package org.bukkit.craftbukkit.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public interface ChatText {

	String getText();

	/** The text of a JSON text component, read with Gson; malformed JSON throws, as on a server. */
	static String parse(String json) {
		return new Gson().fromJson(json, JsonObject.class).get("text").getAsString();
	}
}
