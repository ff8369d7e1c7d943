/*
 * Outside the setup state, stops any player not in Var.builders from dropping items; during setup
 * every drop goes through.
 */
package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Drop implements Listener{
	
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(Var.gamestate != Gamestate.setup)
		if(!Var.builders.contains(e.getPlayer())) {
		e.setCancelled(true);
		return;
		}
		
	}

}
