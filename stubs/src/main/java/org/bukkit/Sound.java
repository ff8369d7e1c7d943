/* Stand-in for the server's API: the sounds the plugin plays. */
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BLOCK_PLING, ENTITY_ENDERMAN_TELEPORT
}
