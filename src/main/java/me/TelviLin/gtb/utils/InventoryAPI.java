/*
 * Builds the menus players click through: the admin setup menu, the theme difficulty picker and
 * the builder's three-theme choice, plus helpers that create named items with lore and player
 * heads. The setup menu reads the config, location and theme files to mark each requirement as set
 * or missing. The theme menu draws one theme per difficulty from the theme file and remembers each
 * pick in Var's static fields. Calling it again, for example with a new remaining time, therefore
 * shows the same three themes until those fields are cleared.
 */
package me.TelviLin.gtb.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class InventoryAPI {

	/**
	 * Returns a new 27-slot menu with ten option items and a Finish head in slot 17, whose lore is
	 * a checklist of every required setting.
	 */
	public static Inventory getSetupInventory() {
		// Build the setup inventory, containing
		// all the options for the player, to do
		// the setup

		Inventory inv = Bukkit.createInventory(null, 27, "§2§lSetup");
		// One lore list is reused for several items; each step edits only its tail, so the shared
		// first line stays at index 0.
		ArrayList<String> list = new ArrayList<>();

		// Inventory

		list.add("§7Click here in order to");
		list.add("§7set the lobby spawn");
		inv.setItem(0, createLoreItemStack(Material.ENDER_PEARL, "§2§lLobby", 1, list));
		// Removing index 1 leaves only the shared first line, so the next add supplies the new
		// second line.
		list.remove(1);
		list.add("§7set the spawn of the viewers");
		inv.setItem(3, createLoreItemStack(Material.ENDER_PEARL, "§2§lViewing spawn", 1, list));
		list.remove(1);
		list.add("§7set the spawn of the builder");
		inv.setItem(5, createLoreItemStack(Material.ENDER_PEARL, "§2§lBuilder spawn", 1, list));
		list.remove(1);
		list.add("§7add a new theme");
		inv.setItem(8, createLoreItemStack(Material.PAPER, "§2§lAdd theme", 1, list));
		list.remove(1);
		list.add("§7set the minimum players");
		inv.setItem(18, createLoreItemStack(Material.LEGACY_SKULL_ITEM, "§2§lMinimum players", 1, list));
		list.remove(1);
		list.add("§7set the maximum players");
		inv.setItem(23, createLoreItemStack(Material.LEGACY_SKULL_ITEM, "§2§lMaximum players", 1, list));
		// After this removal the start-time item gets five lines: the shared first line plus the
		// four added below.
		list.remove(1);
		list.add("§7set the start time");
		list.add("§7The game starts in this time");
		list.add("§7when the minium number");
		list.add("§7of players have joined");
		inv.setItem(21, createLoreItemStack(Material.CLOCK, "§2§lStart time", 1, list));
		// Cleared instead of trimmed because the quickstart lore differs from the start-time lore
		// in its fourth of five lines.
		list.clear();
		list.add("§7Click here in order to");
		list.add("§7set the start time");
		list.add("§7The game starts in this time");
		list.add("§7when the maximum number");
		list.add("§7of players have joined");
		inv.setItem(26, createLoreItemStack(Material.CLOCK, "§2§lQuicktart time", 1, list));
		list.clear();
		list.add("§7Click here in order to");
		list.add("§7set the lobby boundaries");
		list.add("§7These are the boundaries,");
		list.add("§7in which players are allowed");
		list.add("§7during the lobby time");
		// The three boundary items share their first four lines; only the fifth line changes.
		inv.setItem(9, createLoreItemStack(Material.WOODEN_AXE, "§2§lLobby boundaries", 1, list));
		// Index 4 is the last of five lines, so removing it keeps the shared four and the next add
		// supplies a new ending.
		list.remove(4);
		list.add("§7while they are guessing a build");
		inv.setItem(12, createLoreItemStack(Material.WOODEN_AXE, "§2§lViewing boundaries", 1, list));
		list.remove(4);
		list.add("§7to build their build");
		inv.setItem(14, createLoreItemStack(Material.WOODEN_AXE, "§2§lBuilding boundaries", 1, list));
		list.clear();

		// Check which things have already been set up

		FileManager locations = new FileManager("plugins/Guess the build/", "Locations.yml");
		// The files are opened on every call, so the checklist reflects values saved since the
		// menu was last built.
		FileManager themes = new FileManager("plugins/Guess the build/", "Themes.yml");
		// In the checks below a key counts as set when getObject returns non-null; set entries get
		// the §a prefix and missing ones §4, with otherwise identical text.
		FileManager config = new FileManager("plugins/Guess the build/", "Config.yml");

		// Minplayers:

		if (config.getObject("minplayers") == null) {
			list.add("§4§lMinimum players");
		} else {
			list.add("§a§lMinimum players");
		}

		// Maxplayers

		if (config.getObject("maxplayers") == null) {
			list.add("§4§lMaximum players");
		} else {
			list.add("§a§lMaximum players");
		}

		// Starttime

		if (config.getObject("starttime") == null) {
			list.add("§4§lStart time");
		} else {
			list.add("§a§lStart time");
		}

		// Quickstarttime

		if (config.getObject("quickstarttime") == null) {
			list.add("§4§lQuickstart time");
		} else {
			list.add("§a§lQuickstart time");
		}

		// Lobby

		if (locations.getObject("lobby.spawn") == null) {
			list.add("§4§lLobby spawn");
		} else {
			list.add("§a§lLobby spawn");
		}

		// Lobby boundaries

		if (locations.getObject("lobby.boundaries.1") == null
				|| locations.getObject("lobby.boundaries.2") == null) {
			// Reached when either corner 1 or corner 2 is missing; both must exist for the
			// boundaries to count as set.
			list.add("§4§lLobby boundaries");
		} else {
			list.add("§a§lLobby boundaries");
		}

		// Viewers

		if (locations.getObject("viewers.spawn") == null) {
			list.add("§4§lViewer spawn");
		} else {
			list.add("§a§lViewer spawn");
		}

		// Viewers boundaries

		if (locations.getObject("viewers.boundaries.1") == null
				|| locations.getObject("viewers.boundaries.2") == null) {
			list.add("§4§lViewer boundaries");
		} else {
			list.add("§a§lViewer boundaries");
		}

		// Builder

		if (locations.getObject("builder.spawn") == null) {
			list.add("§4§lBuilder spawn");
		} else {
			list.add("§a§lBuilder spawn");
		}

		// Builder boundaries

		if (locations.getObject("builder.boundaries.1") == null
				|| locations.getObject("builder.boundaries.2") == null) {
			list.add("§4§lBuilder boundaries");
		} else {
			list.add("§a§lBuilder boundaries");
		}

		// Themes

		list.add("§7Themes:");

		// Only the presence of each difficulty key is checked, not how many themes it holds.
		if (themes.getObject("easy") == null) {
			list.add("§4§l    At least 1 easy theme");
		} else {
			list.add("§a§l    At least 1 easy theme");
		}

		if (themes.getObject("medium") == null) {
			list.add("§4§l    At least 1 medium theme");
		} else {
			list.add("§a§l    At least 1 medium theme");
		}
		
		if (themes.getObject("hard") == null) {
			list.add("§4§l    At least 1 hard theme");
		} else {
			list.add("§a§l    At least 1 hard theme");
		}

		// Finish button

		inv.setItem(17, createLoreMHF("§2§lFinish", "MHF_ArrowRight", 1, list));

		return inv;
	}

	/**
	 * Nine slots, with Easy in 0, Medium in 4 and Hard in 8; the lore promises 1, 2 and 3 points
	 * respectively.
	 */
	public static Inventory getThemeDifficultySelectionInventory() {
		// Build the difficulty selection inventory for
		// the player to select the difficulty of the
		// theme

		Inventory inv = Bukkit.createInventory(null, 9, "§2§lSelect the difficulty");
		ArrayList<String> list = new ArrayList<>();

		list.add("§7Click here in order to");
		list.add("§7make the theme easy");
		list.add("§7This means, that the builder");
		list.add("§7gets 1 point, if the guessers");
		list.add("§7guess the theme correctly");
		inv.setItem(0, createLoreItemStack(Material.LIME_STAINED_GLASS_PANE, "§a§lEasy", 1, list));
		list.clear();

		list.add("§7Click here in order to");
		list.add("§7make the theme medium");
		list.add("§7This means, that the builder");
		list.add("§7gets 2 points, if the guessers");
		list.add("§7guess the theme correctly");
		inv.setItem(4, createLoreItemStack(Material.ORANGE_STAINED_GLASS_PANE, "§6§lMedium", 1, list));
		list.clear();

		list.add("§7Click here in order to");
		list.add("§7make the theme hard");
		list.add("§7This means, that the builder");
		list.add("§7gets 3 points, if the guessers");
		list.add("§7guess the theme correctly");
		inv.setItem(8, createLoreItemStack(Material.RED_STAINED_GLASS_PANE, "§4§lHard", 1, list));

		return inv;
	}

	/**
	 * The time argument only appears in the lore text; the themes come from Themes.yml and the Var
	 * fields, and each difficulty list needs at least one entry.
	 */
	public static Inventory getThemeSelectionInventory(int time) {
		// Builds the inventory for the
		// theme selection, where the
		// builder can select his
		// theme

		Inventory inv = Bukkit.createInventory(null, 9, Language.themeinventorytitle);
		FileManager themes = new FileManager("plugins/Guess the build/", "Themes.yml");

		List<String> easyThemes = themes.getStringList("easy");
		List<String> mediumThemes = themes.getStringList("medium");
		List<String> hardThemes = themes.getStringList("hard");

		// Index into the current difficulty's list; it is reset to 0 before each difficulty.
		int random = 0;

		// Easy theme

		if (Var.easytheme != null) {
			// A remembered theme is found by exact string match, e.g. stored B in list [A, B, C]
			// gives index 1; if it is no longer listed, the index stays 0 and the first theme is
			// used.
			for (int i = 0; i < easyThemes.size(); i++) {
				if (easyThemes.get(i).equals(Var.easytheme)) {
					random = i;
				}
			}
		} else {
			// Math.random lies in [0, 1), so the cast yields 0 to size - 1; an empty list yields 0
			// and get(0) then throws.
			random = (int) (Math.random() * easyThemes.size());
		}
		
		// Placeholders are filled in first, then the text is split on semicolons into lore lines;
		// the default text gives five lines, one of them a single space used as a blank line.
		String[] lore = Language.themeitemlore.replace("[difficulty]", Language.easy).replace("[points]", "1").replace("[time]", String.valueOf(time)).split(";");
		ArrayList<String> list = new ArrayList<>();
		
		try {
			// split never returns null elements, so the loop runs until indexing past the array
			// throws; the empty catch ends it after every line has been copied.
			for (int i = 0; lore[i] != null; i++) list.add(lore[i]);
		} catch(ArrayIndexOutOfBoundsException e) {
			
		}
		
		// The display name has its & color codes translated, while Var keeps the raw text so later
		// lookups still match the file entries.
		inv.setItem(0, createLoreItemStack(Material.PAPER, ChatColor.translateAlternateColorCodes('&', easyThemes.get(random)), 1, list));
		
		// Stored so that the next call, e.g. with a smaller time, keeps the same easy theme.
		Var.easytheme = easyThemes.get(random);
		
		// Medium theme
		
		random = 0;
		
		if (Var.mediumtheme != null) {
			for (int i = 0; i < mediumThemes.size(); i++) {
				if (mediumThemes.get(i).equals(Var.mediumtheme)) {
					random = i;
				}
			}
		} else {
			random = (int) (Math.random() * mediumThemes.size());
		}
		
		// Same lore steps as for easy, with the medium word and 2 points.
		lore = Language.themeitemlore.replace("[difficulty]", Language.medium).replace("[points]", "2").replace("[time]", String.valueOf(time)).split(";");
		list = new ArrayList<>();
		
		try {
			for (int i = 0; lore[i] != null; i++) list.add(lore[i]);
		} catch(ArrayIndexOutOfBoundsException e) {
			
		}
		
		inv.setItem(4, createLoreItemStack(Material.PAPER, ChatColor.translateAlternateColorCodes('&', mediumThemes.get(random)), 1, list));
		
		Var.mediumtheme = mediumThemes.get(random);
		
		// Hard theme
		
		random = 0;
		
		if (Var.hardtheme != null) {
			for (int i = 0; i < hardThemes.size(); i++) {
				if (hardThemes.get(i).equals(Var.hardtheme)) {
					random = i;
				}
			}
		} else {
			random = (int) (Math.random() * hardThemes.size());
		}
		
		// Same again for hard with 3 points; the three themes end up in slots 0, 4 and 8.
		lore = Language.themeitemlore.replace("[difficulty]", Language.hard).replace("[points]", "3").replace("[time]", String.valueOf(time)).split(";");
		list = new ArrayList<>();
		
		try {
			for (int i = 0; lore[i] != null; i++) list.add(lore[i]);
		} catch(ArrayIndexOutOfBoundsException e) {
			
		}
		
		inv.setItem(8, createLoreItemStack(Material.PAPER, ChatColor.translateAlternateColorCodes('&', hardThemes.get(random)), 1, list));
		
		Var.hardtheme = hardThemes.get(random);
		
		return inv;
		
	}

	/**
	 * Sets the amount and display name, then the lore list as given; lore lines are used
	 * unchanged, with no color translation.
	 */
	public static ItemStack createLoreItemStack(Material m, String name, int amount, List<String> lore) {
		// Creates an item with name, lore
		// amount and material

		ItemStack i = new ItemStack(m);

		i.setAmount(amount);

		ItemMeta itemMeta = i.getItemMeta();
		itemMeta.setDisplayName(name);
		itemMeta.setLore(lore);
		i.setItemMeta(itemMeta);

		return i;

	}

	/**
	 * Like createLoreItemStack but leaves the lore unset.
	 */
	public static ItemStack createItemStack(Material m, String name, int amount) {
		// Creates an item with name,
		// amount and material

		ItemStack i = new ItemStack(m);

		i.setAmount(amount);

		ItemMeta itemMeta = i.getItemMeta();
		itemMeta.setDisplayName(name);
		i.setItemMeta(itemMeta);

		return i;

	}

	/**
	 * Builds a player head whose skin comes from the named profile, such as MHF_ArrowRight for the
	 * Finish button; the damage value taken from SkullType.PLAYER's ordinal selects the
	 * player-head variant of the legacy skull item.
	 */
	public static ItemStack createLoreMHF(String name, String mhftype, int amount, List<String> lore) {
		// Creates a default MHF head with
		// lore and name

		ItemStack head = new ItemStack(Material.LEGACY_SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());

		SkullMeta headmeta = (SkullMeta) head.getItemMeta();

		// The owner is resolved by name through getOfflinePlayer.
		headmeta.setOwningPlayer(Bukkit.getOfflinePlayer(mhftype));
		headmeta.setDisplayName(name);
		headmeta.setLore(lore);
		head.setItemMeta(headmeta);

		return head;

	}
}
