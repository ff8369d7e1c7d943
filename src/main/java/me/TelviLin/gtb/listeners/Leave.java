/*
 * Cleans up after a quit according to Var.gamestate; nothing happens during setup. In lobby or
 * starting, the player leaves Var.players. If the countdown drops below minplayers, it is stopped
 * and the state returns to lobby. During running, quickrunning or selecting, the player is removed
 * from every per-round collection. If they were the builder, or only one player remains, all tasks
 * are cancelled and a new Round is created.
 */
package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.main.Main;
import me.TelviLin.gtb.utils.FileManager;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Round;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener {
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(Var.gamestate == Gamestate.setup)
			return;
		else if((Var.gamestate == Gamestate.lobby) || (Var.gamestate== Gamestate.starting)) {
			Var.players.remove(p);
			e.setQuitMessage(Language.leave.replace("[player]", p.getName()));
			FileManager config = new FileManager("plugins/Guess the build/", "Config.yml");
			if((Var.players.size() < config.getInt("minplayers")) && (Var.gamestate == Gamestate.starting)) {
				// cancelTasks stops every task of the plugin, which includes the countdown started
				// by Join.
				Bukkit.getScheduler().cancelTasks(Main.getInstance());
				Var.gamestate = Gamestate.lobby;
				Bukkit.broadcastMessage(Language.prefix + Language.gamestartcancelled);
			}
		}
		// Not chained with else, but after the branch above the state is lobby or starting, so
		// this block cannot also run.
		if((Var.gamestate == Gamestate.running) || (Var.gamestate == Gamestate.quickrunning) || (Var.gamestate == Gamestate.selecting)) {
			e.setQuitMessage(null);
			if(Var.alreadybuilt.contains(p))
				Var.alreadybuilt.remove(p);
			if(Var.builders.contains(p))
				Var.builders.remove(p);
			if(Var.correctlyguessed.contains(p))
				Var.correctlyguessed.remove(p);
			if(Var.counter.containsKey(p))
				Var.counter.remove(p);
			if(Var.lastLocationInCube.containsKey(p))
				Var.lastLocationInCube.remove(p);
			if(Var.players.contains(p))
				Var.players.remove(p);
			// With three players, one leaving leaves two, so the round goes on unless the leaver
			// was Var.builder.
			if(Var.builder == p || Var.players.size() == 1) {
				Bukkit.getScheduler().cancelTasks(Main.getInstance());
				new Round();
			}
			
		}
		
	}

}
