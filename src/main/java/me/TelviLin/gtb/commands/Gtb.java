/*
 * Handles the /gtb command: a maintenance branch open to both console and players, then
 * player-only subcommands for the setup menu, build mode and help. onCommand returns true on every
 * path, so Bukkit never shows the command's usage text.
 */
package me.TelviLin.gtb.commands;

import me.TelviLin.gtb.main.Main;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.InventoryAPI;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gtb implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This is checked before the player-only guard so the console can also run it; console
		// senders skip the permission check.
		if (args.length == 1 && args[0].equalsIgnoreCase("maintenance")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (!p.hasPermission("gtb.maintenance")) {
					p.sendMessage(Language.prefix + Language.noperm);
					return true;
				}
			}
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.kickPlayer("§4§lThis server is in maintenance");
			}
			// Cancels every task this plugin has scheduled before the state is put back to setup.
			Bukkit.getScheduler().cancelTasks(Main.getInstance());
			Var.gamestate = Gamestate.setup;
			return true;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(Language.prefix + "§4§lYou must be a player to perform this command");
			return true;
		}
		Player p = (Player) sender;
		switch (args.length) {
		case 1:
			if (args[0].equalsIgnoreCase("setup")) {
				if (!p.hasPermission("gtb.setup")) {
					p.sendMessage(Language.prefix + Language.noperm);
					return true;
				}
				p.openInventory(InventoryAPI.getSetupInventory());
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10.0F, 10.0F);
			} else if (args[0].equalsIgnoreCase("build")) {
				if (!p.hasPermission("gtb.build")) {
					p.sendMessage(Language.prefix + Language.noperm);
					return true;
				}
				// Toggles build mode; being in Var.builders lets the Break listener allow this
				// player's breaks outside the builder area.
				if (!Var.builders.contains(p)) {
					// Creative mode is set first because setFlying(true) needs flight to be
					// allowed, which creative mode grants.
					p.setGameMode(GameMode.CREATIVE);
					Var.builders.add(p);
					p.setFlying(true);
				} else {
					p.setGameMode(GameMode.SURVIVAL);
					Var.builders.remove(p);
					p.setFlying(false);
				}
			} else {
				if (!p.hasPermission("gtb.commandhelp")) {
					p.sendMessage(Language.prefix + Language.noperm);
					return true;
				}
				sendCommandHelp(p);
			}
			break;
		case 2:
			// Both words match case-insensitively, and this branch only prints a notice.
			if (args[0].equalsIgnoreCase("add") && args[1].equalsIgnoreCase("theme")) {
				p.sendMessage(Language.prefix + "§cAvailable soon. Use /gtb setup for now");
			} else {
				if (!p.hasPermission("gtb.commandhelp")) {
					p.sendMessage(Language.prefix + Language.noperm);
					return true;
				}
				sendCommandHelp(p);
			}
			break;
		// Zero arguments, or three or more, land here.
		default:
			if (!p.hasPermission("gtb.commandhelp")) {
				p.sendMessage(Language.prefix + Language.noperm);
				return true;
			}
			sendCommandHelp(p);
			break;
		}

		return true;
	}

	/**
	 * Every input that matches no subcommand ends here.
	 */
	private void sendCommandHelp(Player p) {
		p.sendMessage(Language.prefix + "§cUnknown command. Use the following:");
		p.sendMessage("§7/gtb setup");
		p.sendMessage("§7/gtb build");
		p.sendMessage("§7/gtb add theme");
		p.sendMessage("§7/gtb maintenance");
	}
}
