/*
 * Reads chat for two purposes. During setup, a player's Var.counter step decides what the next
 * message sets: a spawn point, a theme or a numeric config value. After that the setup menu
 * reopens, the step is cleared and the message is hidden. During a round, a guess that matches
 * Var.theme is hidden and scored into Var.counter by guess order. Once all but one player have
 * guessed, Var.time is set to 0.
 */
package me.TelviLin.gtb.listeners;

import java.util.ArrayList;
import java.util.List;

import me.TelviLin.gtb.utils.FileManager;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.InventoryAPI;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Chat implements Listener {
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		if (Var.counter.containsKey(p) && Var.gamestate == Gamestate.setup) {
			FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
			FileManager themes = new FileManager("plugins/Guess the build/", "Themes.yml");
			FileManager config = new FileManager("plugins/Guess the build/", "Config.yml");
			// Unlike the block corners, spawns keep decimal coordinates plus yaw and pitch, so the
			// facing direction is stored too.
			String loc = p.getWorld().getName() + ";" + p.getLocation().getX() + ";" + p.getLocation().getY() + ";"
					+ p.getLocation().getZ() + ";" + p.getLocation().getYaw() + ";" + p.getLocation().getPitch();
			switch (Var.counter.get(p)) {
			case 1:
				// Any other message leaves the step active and lets the message through to chat.
				if (!e.getMessage().equalsIgnoreCase("set")) {
					return;
				}
				locations.setValue("lobby.spawn", loc);
				break;
			case 2:
				if (!e.getMessage().equalsIgnoreCase("set")) {
					return;
				}
				locations.setValue("viewers.spawn", loc);
				break;
			case 3:
				if (!e.getMessage().equalsIgnoreCase("set")) {
					return;
				}
				locations.setValue("builder.spawn", loc);
				break;
			case 4:
				// The theme list for the chosen difficulty is created on first use and appended to
				// after that; each message is one whole theme.
				if (themes.getObject(Var.selectedDifficulty.get(p)) == null) {
					ArrayList<String> list = new ArrayList<>();
					list.add(e.getMessage());
					themes.setValue(Var.selectedDifficulty.get(p), list);
				} else {
					List<String> list = themes.getStringList(Var.selectedDifficulty.get(p));
					list.add(e.getMessage());
					themes.setValue(Var.selectedDifficulty.get(p), list);
				}
				break;
			case 11:
				if (!checkNumber(e.getMessage(), p)) {
					return;
				}
				config.setValue("minplayers", Integer.valueOf(e.getMessage()));
				break;
			case 12:
				if (!checkNumber(e.getMessage(), p)) {
					return;
				}
				config.setValue("starttime", Integer.valueOf(e.getMessage()));
				break;
			case 13:
				if (!checkNumber(e.getMessage(), p)) {
					return;
				}
				config.setValue("maxplayers", Integer.valueOf(e.getMessage()));
				break;
			case 14:
				if (!checkNumber(e.getMessage(), p)) {
					return;
				}
				config.setValue("quickstarttime", Integer.valueOf(e.getMessage()));
				break;
			// Steps not listed here, such as the boundary steps 5 to 10, still reach the code
			// below, so any chat message ends them.
			default:
				break;
			}
			p.openInventory(InventoryAPI.getSetupInventory());
			Var.counter.remove(p);
			e.setCancelled(true);
		}

		if (Var.gamestate != Gamestate.setup) {
			if (Var.gamestate == Gamestate.running || Var.gamestate == Gamestate.quickrunning || Var.gamestate == Gamestate.selecting) {
				// The builder can't chat during a round, and neither can players who have already
				// guessed.
				if (Var.builder == p) {
					e.setCancelled(true);
					return;
				}
				if (Var.correctlyguessed.contains(p)) {
					e.setCancelled(true);
					return;
				}
				// The match ignores case, so "House" matches the theme "house".
				if (e.getMessage().equalsIgnoreCase(Var.theme)) {
					Var.correctlyguessed.add(p);
					e.setCancelled(true);
					// Example with 5 players: the first guesser gets 3 and the round switches to
					// quickrunning, the second gets 2, the third and fourth get 1 each, and the
					// fourth guess sets Var.time to 0. With 2 players the only guesser is also the
					// last one, so they get 1.
					if (Var.correctlyguessed.size() == 1 && Var.correctlyguessed.size() != Var.players.size() - 1) {
						System.out.println(Var.counter);
						Var.counter.put(p, Var.counter.get(p) + 3);
						Var.gamestate = Gamestate.quickrunning;
						Bukkit.broadcastMessage(Language.prefix + Language.firstbuildguessed.replace("[player]", p.getName()));
					} else if (Var.correctlyguessed.size() == 2) {
						Var.counter.put(p, Var.counter.get(p) + 2);
					} else {
						Var.counter.put(p, Var.counter.get(p) + 1);
					}
					if (Var.correctlyguessed.size() == Var.players.size() - 1) {
						Var.time = 0;
					}
				}
			}
		}
	}

	/**
	 * Accepts only text that Integer.parseInt can read and that is above 0. Inputs such as "0",
	 * "-5", "abc" or a value beyond int range get an error message, and the caller keeps the step
	 * open.
	 */
	private boolean checkNumber(String message, Player p) {
		int number = 0;
		try {
			number = Integer.parseInt(message);
		} catch (NumberFormatException ex) {
			p.sendMessage(Language.prefix + "§cPlease enter a valid number");
			return false;
		}
		if (number <= 0) {
			p.sendMessage(Language.prefix + "§cPlease enter a number greater than 0");
			return false;
		}
		return true;
	}
}
