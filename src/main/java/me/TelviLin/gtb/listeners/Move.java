/*
 * Keeps players inside an area chosen by Var.gamestate. Lobby and starting use the lobby
 * boundaries; running, quickrunning and selecting use the viewer boundaries; setup and any other
 * state are ignored. Each move rebuilds a Cube from two corners read from Locations.yml. A player
 * inside has the location remembered in Var.lastLocationInCube. A player outside is teleported
 * back to the last remembered location.
 */
package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.utils.Cube;
import me.TelviLin.gtb.utils.FileManager;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Move implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
		// Set for the lobby states, where the builder gets no exemption.
		boolean lobby = false;
		String[] s1;
		String[] s2;
		switch(Var.gamestate) {
		case lobby:
			s1 = locations.getString("lobby.boundaries.1").split(";");
			s2 = locations.getString("lobby.boundaries.2").split(";");
			lobby = true;
			break;
		case quickrunning:
			s1 = locations.getString("viewers.boundaries.1").split(";");
			s2 = locations.getString("viewers.boundaries.2").split(";");
			break;
		case running:
			s1 = locations.getString("viewers.boundaries.1").split(";");
			s2 = locations.getString("viewers.boundaries.2").split(";");
			break;
		case selecting:
			s1 = locations.getString("viewers.boundaries.1").split(";");
			s2 = locations.getString("viewers.boundaries.2").split(";");
			break;
		case setup:
			return;
		case starting:
			s1 = locations.getString("lobby.boundaries.1").split(";");
			s2 = locations.getString("lobby.boundaries.2").split(";");
			lobby = true;
			break;
		default:
			return;
		
		
		}
		// Corners are read as world;x;y;z. The Cube receives the x pair, y pair and z pair from
		// the two corners, and the world from the first corner only.
		Cube c = new Cube(Bukkit.getWorld(s1[0]), Integer.valueOf(s1[1]), Integer.valueOf(s2[1]), Integer.valueOf(s1[2]),
				Integer.valueOf(s2[2]), Integer.valueOf(s1[3]), Integer.valueOf(s2[3]));
		// A player who has never been inside has no remembered location and is left where they
		// are.
		if(c.isPlayerInCube(p))
			Var.lastLocationInCube.put(p, p.getLocation());
		else if(!Var.lastLocationInCube.containsKey(p))
			return;
		else if(Var.lastLocationInCube.get(p) == null)
			return;
		else if(!(Var.lastLocationInCube.get(p) instanceof Location))
			return;
		else {
			// In the lobby states everyone is pulled back. In the viewer states Var.builder is
			// exempt, so the builder can leave the viewer area.
			if(lobby)
				p.teleport(Var.lastLocationInCube.get(p));
			else {
				if(p == Var.builder)
					return;
				else
					p.teleport(Var.lastLocationInCube.get(p));
			}
		}
		
	}
	
	
}
