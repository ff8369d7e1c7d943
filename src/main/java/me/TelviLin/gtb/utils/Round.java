/*
 * Runs one round of the guessing game, with all shared state kept in the static fields of Var.
 * Building a Round restores changed blocks, picks a random builder from players who have not built
 * yet, teleports everyone and starts a ten-second theme-selection timer. That timer hands over to
 * a 120-second build timer, whose end schedules the next Round. Rounds chain this way until one
 * player is left or nobody remains to build, and then stopGame announces the top scorer and
 * reloads the server.
 */
package me.TelviLin.gtb.utils;

import java.util.ArrayList;

import me.TelviLin.TitleAPI.TitleAPI;
import me.TelviLin.gtb.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Round {
	
	public Round(){
		//When only one player is left
		if(Var.players.size() == 1){
			stopGame();
			return;
		}
		for(Location loc : Var.reset.keySet()){
			loc.getBlock().setType(Var.reset.get(loc));
		}
		Var.correctlyguessed.clear();
		FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
		if(Var.builder != null){
			String[] spawn = locations.getString("viewers.spawn").split(";");
			// The previous builder is sent back to the viewers spawn, whose entry has the form
			// world;x;y;z;yaw;pitch.
			Var.builder.teleport(new Location(Bukkit.getWorld(spawn[0]), Double.valueOf(spawn[1]), Double.valueOf(spawn[2]), Double.valueOf(spawn[3]), Float.valueOf(spawn[4]), Float.valueOf(spawn[5])));
		}
		ArrayList<Player> candidates = new ArrayList<>();
		for(Player all : Var.players){
			System.out.print(all.getDisplayName());
			System.out.print(Var.alreadybuilt);
			if(!Var.alreadybuilt.contains(all))
				candidates.add(all);
		}
		System.out.println(candidates);
		if(candidates.isEmpty()){
			stopGame();
			return;
		}
		// Math.random is below 1, so the truncated index stays within range: 0.7 times 3
		// candidates gives index 2.
		int random = (int)(Math.random() * candidates.size());
		Var.builder = candidates.get(random);
		
		String[] spawn = locations.getString("viewers.spawn").split(";");
		for(Player all : Var.players){				//Teleports the players & others
			all.teleport(new Location(Bukkit.getWorld(spawn[0]), Double.valueOf(spawn[1]), Double.valueOf(spawn[2]), Double.valueOf(spawn[3]), Float.valueOf(spawn[4]), Float.valueOf(spawn[5])));
			// Every player sees only the builder; all other players are hidden from them.
			for(Player p : Var.players){
				if(p != Var.builder)
					all.hidePlayer(p);
				else
					all.showPlayer(p);
			}
			TitleAPI.sendTitle(all, 20, 60, 20, Language.themeselectiontitle, Language.themeselectionsubtitle);
		}
		spawn = locations.getString("builder.spawn").split(";");
		Var.builder.teleport(new Location(Bukkit.getWorld(spawn[0]), Double.valueOf(spawn[1]), Double.valueOf(spawn[2]), Double.valueOf(spawn[3]), Float.valueOf(spawn[4]), Float.valueOf(spawn[5])));
		// Marking the builder here keeps them out of later candidate lists, so the game ends once
		// everyone has built.
		Var.alreadybuilt.add(Var.builder);
		Var.builder.openInventory(InventoryAPI.getThemeSelectionInventory(10));	//Inventory and ten sec to select
		Var.time = 10;
		Var.gamestate = Gamestate.selecting;
		// The task runs once a second (every 20 ticks), starting one second from now.
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable(){

			@Override
			public void run() {
				// The gamestate can switch to running before the timer ends, and then building
				// starts at once, leaving the rest of this tick to the build timer.
				if(Var.gamestate == Gamestate.running){
					cancelTask();
					startBuilding();
					return;
				}
				if(Var.time == 0){
					cancelTask();
					startBuilding();
					Var.gamestate = Gamestate.running;
					// The chosen theme is read from the colour-stripped display name of slot 4 in
					// the builder's open inventory.
					Var.builder.sendMessage(Language.prefix + Language.themeis.replace("[theme]", ChatColor.stripColor(Var.builder.getOpenInventory().getTopInventory().getItem(4).getItemMeta().getDisplayName())));
					Var.theme = ChatColor.stripColor(Var.builder.getOpenInventory().getTopInventory().getItem(4).getItemMeta().getDisplayName());
					Var.builder.closeInventory();
					return;
				}
				// The countdown is redrawn only while the theme inventory is still open, by
				// copying the contents of a new inventory built for the current time.
				if(Var.builder.getOpenInventory().getTitle().equals(Language.themeinventorytitle))
					Var.builder.getOpenInventory().getTopInventory().setContents(InventoryAPI.getThemeSelectionInventory(Var.time).getContents());
				Var.time--;
			}
			
		}, 20, 20);
	}
	
	private void stopGame() {								//Announces the winner and reloads the server
		Player wins = null;
		// Only a strictly higher score replaces the current leader, so on a tie the player met
		// first in map order wins.
		for(Player all : Var.counter.keySet()){
			if(wins == null){
				wins = all;
				continue;
			}
			if(Var.counter.get(all) > Var.counter.get(wins))
				wins = all;
		}
		for(Player all : Var.players){
			for(Player p : Var.players)
				all.showPlayer(p);
			TitleAPI.sendTitle(all, 20, 60, 20, Language.wintitle.replace("[player]", wins.getName()), Language.winsubtitle.replace("[player]", wins.getName()));
		}
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					all.kickPlayer(Language.reloadkick);
				}
				Bukkit.getServer().reload();
			}
			
		}, 100);
		return;
	}

	/**
	 * Both timers store their task here, so cancelTask stops whichever repeating task was
	 * scheduled last.
	 */
	static int id;
	protected void cancelTask(){
		Bukkit.getScheduler().cancelTask(id);
	}
	
	private void startBuilding() {
		Var.easytheme = null;
		Var.mediumtheme = null;
		Var.hardtheme = null;
		Var.time = 120;
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable(){
			@Override
			public void run() {
				// After zero the task keeps running with a negative time until it is cancelled,
				// and the scoreboard update is skipped then.
				if(Var.time >= 0){
					Var.refreshScoreboard();
					Var.setScoreboard();
				}
				// Quick mode cuts the remaining time: at 90 seconds it drops to 30.
				if(Var.gamestate == Gamestate.quickrunning && Var.time > 30)
					Var.time = 30;
				if(Var.time == 0){
					for(Player all : Var.players){
						TitleAPI.sendTitle(all, 20, 60, 20, Language.themewastitle.replace("[theme]", Var.theme), Language.themewassubtitle.replace("[theme]", Var.theme));
					}
					// The next Round starts 140 ticks (seven seconds) after the theme is revealed,
					// and cancelling this repeating task happens in the same step.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

						@Override
						public void run() {
							cancelTask();
							new Round();
						}
						
					}, 140);
				}
				Var.time--;
			}
			
		}, 20, 20);
	}
}
