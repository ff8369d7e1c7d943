/* Stand-in for the server's API: the items and blocks the plugin names. */
package org.bukkit;

public enum Material {
	AIR, ENDER_PEARL, PAPER, LEGACY_SKULL_ITEM, CLOCK, WOODEN_AXE, LIME_STAINED_GLASS_PANE, ORANGE_STAINED_GLASS_PANE,
	RED_STAINED_GLASS_PANE
}
