/*
 * Outside setup, limits block placing. Var.builder may place inside the builder boundaries, and
 * each placed location is recorded once in Var.reset with AIR. Anyone else in Var.builders places
 * unhindered, and all other players have the placement cancelled.
 */
package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.utils.Cube;
import me.TelviLin.gtb.utils.FileManager;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Place implements Listener{

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(Var.gamestate == Gamestate.setup)
			return;
		Player p = e.getPlayer();
		FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
		// Corners are read as world;x;y;z, in the same way Move builds its Cube.
		String[] s1 = locations.getString("builder.boundaries.1").split(";");
		String[] s2 = locations.getString("builder.boundaries.2").split(";");
		Cube c = new Cube(Bukkit.getWorld(s1[0]), Integer.valueOf(s1[1]), Integer.valueOf(s2[1]), Integer.valueOf(s1[2]),
				Integer.valueOf(s2[2]), Integer.valueOf(s1[3]), Integer.valueOf(s2[3]));
		// A location already in Var.reset keeps its first entry; a placement elsewhere by
		// Var.builder falls to the Var.builders check below.
		if(p == Var.builder && (c.isLocationInCube(e.getBlock().getLocation()))) {
			if(Var.reset.containsKey(e.getBlock().getLocation()))
				return;
			else
				Var.reset.put(e.getBlock().getLocation(), Material.AIR);
		}else if(Var.builders.contains(p))
			return;
		else
			e.setCancelled(true);
	}
	
	
}
