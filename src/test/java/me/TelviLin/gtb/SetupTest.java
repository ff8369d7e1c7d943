/*
 * Goes through the setup menu as an op on an empty folder and checks what each slot writes: spawns
 * in Locations.yml by standing there and typing set, boundaries by hitting two blocks with a
 * marking axe, the four numbers in Config.yml, and themes in Themes.yml.
 */
package me.TelviLin.gtb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class SetupTest {

	private static Play admin(Map<String, String> files) throws Exception {
		// Only an op passes /gtb setup, and with no files the plugin is in setup, so the menu
		// opens at once.
		return new Play(files).run("join Op op", "chat Op /gtb setup");
	}

	@Test
	void eachSpawnIsSavedWhereThePlayerStandsWhenSetIsTyped() throws Exception {
		Play play = admin(Map.of());
		String[][] steps = { { "0", "lobby" }, { "3", "viewers" }, { "5", "builder" } };
		// Slots 0, 3 and 5 pick lobby, viewers and builder; chat other than set, like now, passes
		// as normal chat, and set saves where Op stands, here x equal to the slot number, 64, -3.
		for (String[] step : steps)
			play.run("click Op " + step[0], "move Op " + step[0] + " 64 -3", "chat Op now", "chat Op set", "chat Op /gtb setup");
		assertTrue(play.has("Op: <Op> now"));
		String locations = play.file("Locations.yml");
		for (String[] step : steps)
			assertTrue(locations.contains(step[1] + ":\n  spawn: world;" + step[0] + ".0;64.0;-3.0;0.0;0.0"), locations);
	}

	@Test
	void eachBoundaryIsSavedFromTwoHitBlocksThatStay() throws Exception {
		// The glass is placed before slot 9 is clicked, so it is there to be hit with the axe.
		Play play = admin(Map.of()).run("place Op 3 61 4 LIME_STAINED_GLASS_PANE", "click Op 9", "look Op");
		assertTrue(play.has("0: 1 WOODEN_AXE §6§lMark your blocks"));
		// Each break with the axe marks a corner instead of removing the block; slots 9, 12 and 14
		// take lobby, viewers and builder, two hits each.
		play.run("break Op 3 61 4", "break Op -2 70 -8", "click Op 12", "break Op 1 2 3", "break Op 4 5 6", "click Op 14",
				"break Op 7 8 9", "break Op 10 11 12");
		assertEquals(Material.LIME_STAINED_GLASS_PANE, Play.block(3, 61, 4));
		String locations = play.file("Locations.yml");
		// Boundaries are stored as whole block coordinates, while spawns keep decimals and the
		// view angles.
		assertTrue(locations.contains("lobby:\n  boundaries:\n    '1': world;3;61;4\n    '2': world;-2;70;-8"), locations);
		assertTrue(locations.contains("viewers:\n  boundaries:\n    '1': world;1;2;3\n    '2': world;4;5;6"), locations);
		assertTrue(locations.contains("builder:\n  boundaries:\n    '1': world;7;8;9\n    '2': world;10;11;12"), locations);
	}

	@Test
	void numbersMustBeWholeAndAboveZero() throws Exception {
		// Slot 18 asks for minplayers: four is no number, 0 and -3 are not above zero, and only 4
		// is saved.
		Play play = admin(Map.of()).run("click Op 18", "chat Op four", "chat Op 0", "chat Op -3", "chat Op 4");
		assertTrue(play.has("Op: §8[§2Guess the build§8] §r§cPlease enter a valid number"));
		assertEquals(2, play.all("(Please enter a number greater than 0)").size());
		play.run("click Op 21", "chat Op 30", "click Op 23", "chat Op 8", "click Op 26", "chat Op 6");
		// The keys appear in the order they were first set: slots 21, 23 and 26 set starttime,
		// maxplayers and quickstarttime.
		assertEquals("minplayers: 4\nstarttime: 30\nmaxplayers: 8\nquickstarttime: 6\n", play.file("Config.yml"));
	}

	@Test
	void aThemeIsAppendedToTheChosenDifficulty() throws Exception {
		// Slot 8 opens the difficulty menu and a tick passes before it is clicked; slot 8 there
		// adds to hard and slot 0 to easy.
		Play play = admin(Map.of("Themes.yml", "hard: [castle]\n")).run("click Op 8", "wait 1", "click Op 8", "chat Op dragon",
				"click Op 8", "wait 1", "click Op 0", "chat Op house");
		assertTrue(play.has("Op opened: §2§lSelect the difficulty"));
		// dragon is appended after castle, and a new easy list is made for house.
		assertEquals("hard:\n- castle\n- dragon\neasy:\n- house\n", play.file("Themes.yml"));
	}

	@Test
	void finishClosesWithAPlingOnlyWhenNothingIsMissing() throws Exception {
		Play missing = admin(Map.of("Config.yml", "minplayers: 2\n")).clear().run("click Op 17");
		// With values missing, Finish plays the enderman sound and the menu stays open.
		assertTrue(missing.has("Op sound: ENTITY_ENDERMAN_TELEPORT"));
		// With everything set, Finish plays the pling and closes the menu.
		Play done = admin(Play.ready()).clear().run("click Op 17", "look Op");
		assertTrue(done.has("Op sound: BLOCK_NOTE_BLOCK_PLING\n"));
		assertTrue(done.has("Op view: Inventory"));
	}
}
