/*
 * Loads every player-facing text from Language.yml into static fields when constructed. Missing
 * keys are first written with built-in defaults, so edits already in the file are kept and only
 * absent keys are filled in. Each value is then read back and its & color codes translated; the
 * theme lore stays one semicolon-separated string that InventoryAPI splits into lines. The
 * constructor must run before any field is read, since all fields stay null until then.
 */
package me.TelviLin.gtb.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class Language {

	// Variables which will be
	// used by the program and will be
	// accessed by other classes

	public static String prefix;
	public static String count;
	public static String start;
	public static String join;
	public static String leave;
	public static String gamefullkick;
	public static String gamestartcancelled;
	public static String noperm;
	public static String wintitle;
	public static String winsubtitle;
	public static String reloadkick;
	public static String themeselectiontitle;
	public static String themeselectionsubtitle;
	public static String firstbuildguessed;
	public static String buildguessed;
	public static String themewastitle;
	public static String themewassubtitle;
	public static String builder;
	/**
	 * Theme item lore kept as one string; each semicolon marks a line break, and [difficulty],
	 * [points] and [time] are placeholders.
	 */
	public static String themeitemlore;
	public static String themeinventorytitle;
	public static String themeis;
	public static String timeleftforguessing;
	/**
	 * The difficulty words come from the difficulties section and fill the [difficulty]
	 * placeholder in theme lore.
	 */
	public static String hard;
	public static String medium;
	public static String easy;
	public static String scoreboardtitle;
	
	/**
	 * Scoreboard lines after color translation, in display order.
	 */
	public static List<String> scoreboard;
	

	/**
	 * Each key is checked with getObject and written only when null, and all keys are read
	 * afterwards; reading before writing the defaults would leave fields null on a fresh file.
	 */
	public Language() {
		// Language constructor
		
		// Creating the file

		FileManager f = new FileManager("plugins/Guess the build/", "Language.yml");

		// Scoreboard:
		
		if (f.getObject("scoreboard.list") == null) {
			// Default scoreboard lines; single-space entries act as blank rows, and [time],
			// [builder] and [guesses] are placeholders.
			ArrayList<String> list = new ArrayList<>();
			list.add(" ");
			list.add("&2Time&7: &6[time] &7seconds");
			list.add(" ");
			list.add("&2Builder&7: &6[builder]");
			list.add(" ");
			list.add("&2Correct guesses&7: &6[guesses]");
			f.setValue("scoreboard.list", list);
		}
		
		// Scoreboard title
		
		if (f.getObject("scoreboard.title") == null) {
			f.setValue("scoreboard.title", "&2&lGuess the build");
		}
		
		// Prefix

		if (f.getObject("prefix") == null) {
			// Stored without a trailing space; loading appends a space and the §r reset code so
			// text after the prefix does not inherit its colors.
			f.setValue("prefix", "&8[&2Guess the build&8]");
		}

		// count

		if (f.getObject("count") == null) {
			f.setValue("count", "&7The game starts in &2[time] &7seconds");
		}

		// start

		if (f.getObject("start") == null) {
			f.setValue("start", "&7The game starts &2now&7. Good luck");
		}

		// join

		if (f.getObject("join") == null) {
			f.setValue("join", "&2[player] &7joined the game");
		}

		// leave

		if (f.getObject("leave") == null) {
			f.setValue("leave", "&2[player] &7left the game");
		}

		// gamefullkick

		if (f.getObject("gamefullkick") == null) {
			f.setValue("gamefullkick", "&4&lThis game is full");
		}

		// gamestartcancelled

		if (f.getObject("gamestartcancelled") == null) {
			f.setValue("gamestartcancelled",
					"&cThe game start got cancelled, because there are not enough players anymore");
		}

		// Noperm

		if (f.getObject("noperm") == null) {
			f.setValue("noperm", "&cYou do not have enough permissions to perform this command");
		}

		// Builder
		
		if (f.getObject("builder") == null) {
			f.setValue("builder", "&2&l[player] &7is the builder");
		}

		// Theme selection title
		
		if (f.getObject("themeselectiontitle") == null) {
			f.setValue("themeselectiontitle", "&2&lTheme selection");
		}

		// Theme selection subtitle
		
		if (f.getObject("themeselectionsubtitle") == null) {
			f.setValue("themeselectionsubtitle", "&7A theme is being selected");
		}

		// First build guessed

		if (f.getObject("firstbuildguessed") == null) {
			f.setValue("firstbuildguessed", "&2&l[player] &7guessed the theme as the first person. You have &230 &7 seconds to keep on guessing");
		}

		// Build guessed

		if (f.getObject("buildguessed") == null) {
			f.setValue("buildguessed", "&2&l[player] &7guessed the theme correctly");
		}

		// Theme was title
		
		if (f.getObject("themewastitle") == null) {
			f.setValue("themewastitle", "&2&l[theme]");
		}
		
		// Theme was subtitle
		
		if (f.getObject("themewassubtitle") == null) {
			f.setValue("themewassubtitle", "&7The correct theme was &2[theme]");
		}
		
		// Item lore

		if (f.getObject("themeitemlore") == null) {
			// Semicolons split this into five lore lines, the fourth being a single space that
			// shows as a blank line.
			f.setValue("themeitemlore", "&7Click here to select this theme;&7This theme is [difficulty];&7You get [points] points, if a player guesses your theme; ;&7Time left to choose: &2[time]");
		}
		
		// Theme inventory title
		
		if (f.getObject("themeinventorytitle") == null) {
			f.setValue("themeinventorytitle", "&2&lSelect your theme");
		}
		
		// Theme is
		
		if (f.getObject("themeis") == null) {
			f.setValue("themeis", "&7Your theme is [theme]");
		}
		
		// Difficulties
		
		if (f.getObject("difficulties.easy") == null) {
			// These words are inserted into theme lore, so changing them changes what builders see
			// in the theme menu.
			f.setValue("difficulties.easy", "easy");
		}
		
		if (f.getObject("difficulties.medium") == null) {
			f.setValue("difficulties.medium", "medium");
		}
		
		if (f.getObject("difficulties.hard") == null) {
			f.setValue("difficulties.hard", "hard");
		}
		
		// Win title
		
		if (f.getObject("wintitle") == null) {
			f.setValue("wintitle", "&2&l[player]");
		}
		
		// Win subtitle
		
		if (f.getObject("winsubtitle") == null) {
			f.setValue("winsubtitle", "&2[player] &7has won the game");
		}
		
		// Timeleftforguessing
		
		if (f.getObject("timeleftforguessing") == null) {
			f.setValue("timeleftforguessing", "&7You have got &2[time]&7 seconds left for guessing");
		}
		
		// Reloadkick
		
		if (f.getObject("reloadkick") == null) {
			f.setValue("reloadkick", "&4&lReload");
		}
		
		// Setting the language
		
		prefix = f.getString("prefix") + " §r";
		count = f.getString("count");
		start = f.getString("start");
		join = f.getString("join");
		leave = f.getString("leave");
		gamefullkick = f.getString("gamefullkick");
		gamestartcancelled = f.getString("gamestartcancelled");
		noperm = f.getString("noperm");
		builder = f.getString("builder");
		themeis = f.getString("themeis");
		themeselectiontitle = f.getString("themeselectiontitle");
		themeselectionsubtitle = f.getString("themeselectionsubtitle");
		firstbuildguessed = f.getString("firstbuildguessed");
		buildguessed = f.getString("buildguessed");
		themewastitle = f.getString("themewastitle");
		themewassubtitle = f.getString("themewassubtitle");
		themeitemlore = f.getString("themeitemlore");
		themeinventorytitle = f.getString("themeinventorytitle");
		easy = f.getString("difficulties.easy");
		medium = f.getString("difficulties.medium");
		hard = f.getString("difficulties.hard");
		wintitle = f.getString("wintitle");
		winsubtitle = f.getString("winsubtitle");
		timeleftforguessing = f.getString("timeleftforguessing");
		reloadkick = f.getString("reloadkick");
		// The list fetched here is edited in place further below.
		scoreboard = f.getStringList("scoreboard.list");
		scoreboardtitle = f.getString("scoreboard.title");

		// Translating the colors

		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		// Translation runs after all reads, so texts in the file can use & instead of the section
		// sign.
		count = ChatColor.translateAlternateColorCodes('&', count);
		start = ChatColor.translateAlternateColorCodes('&', start);
		join = ChatColor.translateAlternateColorCodes('&', join);
		leave = ChatColor.translateAlternateColorCodes('&', leave);
		gamefullkick = ChatColor.translateAlternateColorCodes('&', gamefullkick);
		gamestartcancelled = ChatColor.translateAlternateColorCodes('&', gamestartcancelled);
		noperm = ChatColor.translateAlternateColorCodes('&', noperm);
		builder = ChatColor.translateAlternateColorCodes('&', builder);
		themeselectiontitle = ChatColor.translateAlternateColorCodes('&', themeselectiontitle);
		themeselectionsubtitle = ChatColor.translateAlternateColorCodes('&', themeselectionsubtitle);
		firstbuildguessed = ChatColor.translateAlternateColorCodes('&', firstbuildguessed);
		buildguessed = ChatColor.translateAlternateColorCodes('&', buildguessed);
		themewastitle = ChatColor.translateAlternateColorCodes('&', themewastitle);
		themewassubtitle = ChatColor.translateAlternateColorCodes('&', themewassubtitle);
		themeitemlore = ChatColor.translateAlternateColorCodes('&', themeitemlore);
		themeinventorytitle = ChatColor.translateAlternateColorCodes('&', themeinventorytitle);
		easy = ChatColor.translateAlternateColorCodes('&', easy);
		medium = ChatColor.translateAlternateColorCodes('&', medium);
		hard = ChatColor.translateAlternateColorCodes('&', hard);
		themeis = ChatColor.translateAlternateColorCodes('&', themeis);
		wintitle = ChatColor.translateAlternateColorCodes('&', wintitle);
		winsubtitle = ChatColor.translateAlternateColorCodes('&', winsubtitle);
		timeleftforguessing = ChatColor.translateAlternateColorCodes('&', timeleftforguessing);
		reloadkick = ChatColor.translateAlternateColorCodes('&', reloadkick);
		scoreboardtitle = ChatColor.translateAlternateColorCodes('&', scoreboardtitle);
		
		// Translated lines are collected first; then the same list object held in scoreboard is
		// cleared and refilled, so any code holding that reference sees the translated text.
		ArrayList<String> buffer = new ArrayList<>();
		
		for (int i = 0; i < scoreboard.size(); i++) {
			buffer.add(ChatColor.translateAlternateColorCodes('&', scoreboard.get(i)));
		}
		
		scoreboard.clear();
		
		for (int i = 0; i < buffer.size(); i++) {
			scoreboard.add(buffer.get(i));
		}
	}
}
