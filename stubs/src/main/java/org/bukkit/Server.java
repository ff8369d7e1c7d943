/* Stand-in for the server's API: the server as the plugin sees it. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	CommandSender getConsoleSender();

	/** A snapshot: the caller may kick players while it walks over it. */
	Collection<? extends Player> getOnlinePlayers();

	World getWorld(String name);

	/** Sends the message to every player and to the console; returns how many players got it. */
	int broadcastMessage(String message);

	/** Disables the plugin, then loads and enables it again. */
	void reload();
}
