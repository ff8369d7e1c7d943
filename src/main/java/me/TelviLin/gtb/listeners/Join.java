/*
 * Handles a join according to Var.gamestate. In lobby or starting, it kicks a player over the
 * maxplayers limit, teleports the rest to the lobby spawn and adds them to Var.players. In setup,
 * only players with the setup-join permission may stay; in any other state the player is kicked.
 * When the online count reaches minplayers in lobby, startGame switches to starting and runs a
 * one-second countdown in the static count. A join that fills the game can shorten that countdown.
 * At zero the task sets every player's Var.counter to 0, creates a Round and cancels itself
 * through the static id.
 */
package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.main.Main;
import me.TelviLin.gtb.utils.FileManager;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Round;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	
	
	/**
	 * Seconds left in the countdown. It is static so the repeating task and later joins read and
	 * change the same value.
	 */
	static int count;
	/**
	 * Task id returned by scheduleSyncRepeatingTask, used by cancelTask to stop the countdown.
	 */
	static int id;
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		FileManager config = new FileManager("plugins/Guess the build/", "Config.yml");
		FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
		switch(Var.gamestate) {
		
		case lobby:
			// The joining player is already counted online, so maxplayers + 1 is one over the
			// limit: with maxplayers 8, the ninth player is kicked.
			if(Bukkit.getOnlinePlayers().size() == config.getInt("maxplayers") + 1) {
				p.kickPlayer(Language.gamefullkick);
				return;}
			// lobby.spawn is read as world;x;y;z;yaw;pitch, matching the Location constructor
			// order used below.
			String[] s = locations.getString("lobby.spawn").split(";");
			p.teleport(new Location(Bukkit.getWorld(s[0]), Double.valueOf(s[1]), Double.valueOf(s[2]), Double.valueOf(s[3]), Float.valueOf(s[4]), Float.valueOf(s[5])));
			e.setJoinMessage(Language.join.replace("[player]", p.getName()));
			Var.players.add(p);
			// The count includes the new player, and the equality check fires only at the join
			// that reaches minplayers, so startGame runs once.
			if(Bukkit.getOnlinePlayers().size() == config.getInt("minplayers"))
				startGame();
			break;
			
		case setup:
			if(!p.hasPermission("gtb.setupjoin")) {
				p.kickPlayer("§4§lThis Server is in maintenance");
				return;
			}
			p.sendMessage(Language.prefix + "§7Issue the command §2/gtb setup §7for the setup");
			break;
			
		case starting:
			if(Bukkit.getOnlinePlayers().size() == config.getInt("maxplayers") + 1) {
				p.kickPlayer(Language.gamefullkick);
				return;}
			s = locations.getString("lobby.spawn").split(";");
			p.teleport(new Location(Bukkit.getWorld(s[0]), Double.valueOf(s[1]), Double.valueOf(s[2]), Double.valueOf(s[3]), Float.valueOf(s[4]), Float.valueOf(s[5])));
			e.setJoinMessage(Language.join.replace("[player]", p.getName()));
			Var.players.add(p);
			// Filling the game cuts a longer countdown down: with 40 seconds left and
			// quickstarttime 10, count becomes 10.
			if(Var.players.size() == config.getInt("maxplayers") && count > config.getInt("quickstarttime"))
				count = config.getInt("quickstarttime");
			break;
			
		default:
			p.kickPlayer(Language.gamefullkick);
			break;
		
		}
			
	}

	
	private void startGame() {
		FileManager config = new FileManager("plugins/Guess the build/", "Config.yml");
		// Setting starting first routes later joins to the starting branch, which can apply the
		// quick start.
		Var.gamestate = Gamestate.starting;
		count = config.getInt("starttime");
		if(Var.players.size() == config.getInt("maxplayers") && count > config.getInt("quickstarttime"))
			count = config.getInt("quickstarttime");
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				// The task runs every 20 ticks after a 20-tick delay. It announces multiples of 10
				// above 5 and every second from 5 to 1, so starttime 30 announces 30, 20, 10, 5,
				// 4, 3, 2, 1.
				if(count % 10 == 0 && count > 5)
					Bukkit.broadcastMessage(Language.prefix + Language.count.replace("[time]", String.valueOf(count)));
					else if(count <= 5 && count != 0)
						Bukkit.broadcastMessage(Language.prefix + Language.count.replace("[time]", String.valueOf(count)));
						else if(count == 0) {
							Bukkit.broadcastMessage(Language.prefix + Language.start);
							for(Player all : Var.players)
								Var.counter.put(all, 0);
							new Round();
							cancelTask();
							
						}
						// The decrement comes after the checks, so the first announcement shows
						// starttime itself.
						count--;
			}
		}, 20, 20);
		
		
		
	}
	
	protected void cancelTask() {
		Bukkit.getScheduler().cancelTask(id);
	}
	
}
