package me.TelviLin.gtb.utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Var {
	
	/**
	 * Every list and map is created new when a Var is constructed, which clears all game state.
	 */
	public static ArrayList<Player> players;	//The players contains all players (lobby + viewers... )
	public static ArrayList<Player> builders; 	//The builders contains all players who want to build/can build
	public static ArrayList<Player> alreadybuilt;	//The already built contains all players, who have been the builder yet
	public static ArrayList<Player> correctlyguessed; //The correctly guessed contains all players who guessed already the build on this level
	public static HashMap<Player, Integer> counter; //The counter saves the points of all players
	public static HashMap<Player, String> selectedDifficulty; //The selected difficulty saves the difficulty for every player
	public static HashMap<Player, Location> lastLocationInCube; //Sets the block of a cube where the player was for the last time
	/**
	 * Keys are block locations and values are the materials they are set back to in each new
	 * Round.
	 */
	public static HashMap<Location, Material> reset; //Blocks that are restored at the start of every round
	
	public static Player builder;				//The builder is the player that has to build
	public static Gamestate gamestate;			//One of the listed Gamestates (see Gamestate.java)
	/**
	 * Counts down once per second in the Round timers, starting at 10 for theme selection and 120
	 * for building.
	 */
	public static int time;						//The time counts down. You could reset it (for selecting, waiting, building... )
	public static String theme;					//The theme is the found theme for this round
	public static String easytheme;				//Every theme based on an difficulty is shown here
	public static String mediumtheme;
	public static String hardtheme;
	public static Scoreboard scoreboard;		//See both lines below
	public static Objective objective;
	
	@SuppressWarnings("deprecation")
	public Var(){
		alreadybuilt = new ArrayList<>();
		correctlyguessed = new ArrayList<>();
		players = new ArrayList<>();
		builders = new ArrayList<>();
		counter = new HashMap<>();
		selectedDifficulty = new HashMap<>();
		lastLocationInCube = new HashMap<>();
		reset = new HashMap<>();
		
		FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
		FileManager themes = new FileManager("plugins/Guess the build/", "Themes.yml");
		FileManager config = new FileManager("plugins/Guess the build/", "Config.yml");
		
		//Checks if everything is set (if not, sets the gamestate on setup)
		if(locations.getObject("lobby.spawn") != null &&
				locations.getObject("lobby.boundaries.1") != null &&
				locations.getObject("lobby.boundaries.2") != null &&
				locations.getObject("viewers.spawn") != null &&
				locations.getObject("viewers.boundaries.1") != null &&
				locations.getObject("viewers.boundaries.2") != null &&
				locations.getObject("builder.spawn") != null &&
				locations.getObject("builder.boundaries.1") != null &&
				locations.getObject("builder.boundaries.2") != null &&
				themes.getObject("easy") != null &&
				themes.getObject("medium") != null &&
				themes.getObject("hard") != null &&
				config.getObject("minplayers") != null &&
				config.getObject("maxplayers") != null &&
				config.getObject("starttime") != null &&
				config.getObject("quickstarttime") != null){
			gamestate = Gamestate.lobby;		//When all is added
		}else{
			gamestate = Gamestate.setup;		//When something is missing
		}
	}
	
	/**
	 * Makes a new scoreboard on every call, so its lines always show the current time, builder and
	 * number of correct guesses.
	 */
	public static void refreshScoreboard(){
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		objective = scoreboard.registerNewObjective("scoreboard", "scoreboard");
		objective.setDisplayName(Language.scoreboardtitle);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		for(String o : Language.scoreboard){
			// Earlier lines get higher scores, so the sidebar keeps the configured order, and
			// Var.builder must not be null here.
			objective.getScore(o.replace("[time]", String.valueOf(time)).replace("[builder]", builder.getName())
					.replace("[guesses]", String.valueOf(correctlyguessed.size()))).setScore(Language.scoreboard.size() - Language.scoreboard.indexOf(o));
		}
	}
	
	/**
	 * Call refreshScoreboard first, since this only gives the current scoreboard to the players.
	 */
	public static void setScoreboard(){
		for(Player all : players)
			all.setScoreboard(scoreboard);
	}
}
