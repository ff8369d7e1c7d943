/* Stand-in for the server's API. */
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
