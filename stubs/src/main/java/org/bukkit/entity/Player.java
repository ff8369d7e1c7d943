/* Stand-in for the server's API: a player on the server. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

	String getDisplayName();

	/** Operators hold every permission, other players none. */
	boolean hasPermission(String name);

	void kickPlayer(String message);

	boolean teleport(Location location);

	Location getLocation();

	World getWorld();

	void setGameMode(GameMode mode);

	void setFlying(boolean value);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void setScoreboard(Scoreboard scoreboard);
}
