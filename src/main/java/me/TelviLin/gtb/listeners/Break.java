/*
 * Handles block breaks. During setup, a player on Var.counter step 5 to 10 records corners of the
 * lobby, viewer and builder areas into Locations.yml, and those breaks are cancelled. Outside
 * setup, each break rebuilds the builder area from the saved corners. Only Var.builder may break
 * inside it, and the original block type is noted in Var.reset. Breaks by anyone else are
 * cancelled unless they are in Var.builders.
 */
package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.utils.Cube;
import me.TelviLin.gtb.utils.FileManager;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.InventoryAPI;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Break implements Listener {
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (Var.counter.containsKey(p) && Var.gamestate == Gamestate.setup) {
			// Example: a block at 12, 64, -3 in world "world" gives "world;12;64;-3".
			String loc = e.getBlock().getWorld().getName() + ";" + (int) e.getBlock().getLocation().getX() + ";" 
					+ (int) e.getBlock().getLocation().getY() + ";" + (int) e.getBlock().getLocation().getZ();
			FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
			e.setCancelled(true);
				switch (Var.counter.get(p)) {
				// Odd steps save the first corner and advance the counter by one, so the next
				// break saves the matching second corner.
				case 5:
					locations.setValue("lobby.boundaries.1", loc);
					p.sendMessage(Language.prefix + "§7Hit the §2second point §7of the lobby boundary");
					Var.counter.put(p, Var.counter.get(p) + 1);
					break;
				case 6:
					// Even steps save the second corner and send the player back to the setup menu
					// with an emptied inventory.
					locations.setValue("lobby.boundaries.2", loc);
					p.openInventory(InventoryAPI.getSetupInventory());
					p.getInventory().clear();
					break;
				case 7:
					locations.setValue("viewers.boundaries.1", loc);
					p.sendMessage(Language.prefix + "§7Hit the §2second point §7of the viewer boundary");
					Var.counter.put(p, Var.counter.get(p) + 1);
					break;
				case 8:
					locations.setValue("viewers.boundaries.2", loc);
					p.openInventory(InventoryAPI.getSetupInventory());
					p.getInventory().clear();
					break;
				case 9:
					locations.setValue("builder.boundaries.1", loc);
					p.sendMessage(Language.prefix + "§7Hit the §2second point §7of the builder boundary");
					Var.counter.put(p, Var.counter.get(p) + 1);
					break;
				case 10:
					locations.setValue("builder.boundaries.2", loc);
					p.openInventory(InventoryAPI.getSetupInventory());
					p.getInventory().clear();
					break;
				default:
					break;
				}
		}
		if (Var.gamestate != Gamestate.setup) {
			FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
			String[] s1 = locations.getString("builder.boundaries.1").split(";");
			String[] s2 = locations.getString("builder.boundaries.2").split(";");
			// Field 0 of each split string is the world name; Cube takes both x values, then both
			// y, then both z, from fields 1 to 3.
			Cube c = new Cube(Bukkit.getWorld(s1[0]), Integer.valueOf(s1[1]), Integer.valueOf(s2[1]),
					Integer.valueOf(s1[2]), Integer.valueOf(s2[2]), Integer.valueOf(s1[3]), Integer.valueOf(s2[3]));
			if (p == Var.builder && c.isLocationInCube(e.getBlock().getLocation())) {
				// Only the first break at a location is stored, so the earliest recorded type for
				// that block is kept.
				if (Var.reset.containsKey(e.getBlock().getLocation())) {
					return;
				}
				Var.reset.put(e.getBlock().getLocation(), e.getBlock().getType());
			} else {
				if (Var.builders.contains(p)) {
					return;
				}
				e.setCancelled(true);
			}
		}
	}
}
