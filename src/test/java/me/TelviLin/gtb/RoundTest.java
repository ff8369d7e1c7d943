/*
 * Plays whole rounds with two to four players: picking a builder and a theme, who may change
 * blocks, guessing in chat, scores and the end of the game, and what happens when players leave.
 * Play.game returns as soon as a builder's theme menu has opened. The builder is not fixed, so
 * each test reads it from the output and works out the guessers from NAMES.
 */
package me.TelviLin.gtb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class RoundTest {

	/**
	 * The join order in the tests that use all four players, and the order in which the game-end
	 * test guesses.
	 */
	private static final List<String> NAMES = List.of("Ann", "Bob", "Cid", "Dan");

	/** The players of the game but the builder, in the order of NAMES. */
	private static List<String> guessers(Play play, int players) {
		// The first names, in join order, minus the builder; with Ann, Bob and Cid and Bob
		// building, this gives Ann and Cid.
		List<String> guessers = new ArrayList<>(NAMES.subList(0, players));
		guessers.remove(play.builder());
		return guessers;
	}

	@Test
	void aRoundPicksABuilderHidesTheOthersAndCountsDownThreeThemes() throws Exception {
		Play play = Play.game("Ann", "Bob", "Cid");
		String builder = play.builder();
		List<String> guessers = guessers(play, 3);
		// The builder is sent to the builder spawn at x 200.5 before the menu opens.
		assertTrue(play.has(builder + " teleported: world 200.5 64.0 0.5\n" + builder + " opened: §2§lSelect your theme"));
		for (String name : NAMES.subList(0, 3))
			assertTrue(play.has(name + " title: §2§lTheme selection\n" + name + " subtitle: §7A theme is being selected"));
		play.run("look " + guessers.get(0));
		// Guessers wait at the viewer spawn and each one hides the other guessers; the first
		// guesser's last hides line names the second.
		assertTrue(play.has(guessers.get(0) + " at world 100.5 64.0 0.5"));
		assertEquals(guessers.get(1), play.last(guessers.get(0) + " hides: (.*)"));
		play.run("wait 60", "look " + builder);
		// Slots 0, 4 and 8 hold the easy, medium and hard theme from Themes.yml, one each.
		assertTrue(play.has("0: 1 PAPER house [§7Click here to select this theme, §7This theme is easy"));
		assertTrue(play.has("4: 1 PAPER tree [§7Click here to select this theme, §7This theme is medium"));
		assertTrue(play.has("8: 1 PAPER castle [§7Click here to select this theme, §7This theme is hard"));
		// After sixty ticks the time left on the menu reads 8.
		assertEquals("8", play.last("Time left to choose: §2(\\d+)"));
	}

	@Test
	void theThemeIsPickedByAClickByClosingTheMenuOrByTheTimeout() throws Exception {
		Play click = Play.game("Ann", "Bob");
		// Clicking slot 9, outside the three themes, and a guesser closing an inventory both leave
		// the theme unchosen; "Could not pass" is how Bukkit logs an exception from an event
		// handler, so none was thrown.
		click.give(click.builder()).run("click " + click.builder() + " 9", "close " + guessers(click, 2).get(0));
		assertFalse(click.has("Your theme is"));
		assertFalse(click.has("Could not pass"));
		click.run("click " + click.builder() + " 8");
		assertTrue(click.has(click.builder() + ": §8[§2Guess the build§8] §r§7Your theme is castle"));
		Play close = Play.game("Ann", "Bob");
		close.run("close " + close.builder());
		// Closing the menu without a click picks a theme too, here tree.
		assertTrue(close.has(close.builder() + ": §8[§2Guess the build§8] §r§7Your theme is tree"));
		Play timeout = Play.game("Ann", "Bob");
		timeout.run("wait 200");
		// 200 ticks are not yet enough for the timeout but 20 more are; the menu is then closed,
		// so the builder's view is the own inventory.
		assertFalse(timeout.has("Your theme is"));
		timeout.run("wait 20", "look " + timeout.builder());
		assertTrue(timeout.has(timeout.builder() + ": §8[§2Guess the build§8] §r§7Your theme is tree"));
		assertTrue(timeout.has(timeout.builder() + " view: Inventory"));
	}

	@Test
	void onlyTheBuilderChangesBlocksInsideTheBuildBoxAndTheChangesAreUndoneNextRound() throws Exception {
		Play play = Play.game("Ann", "Bob", "Cid");
		// A block set in the build box before the round shows that the round's changes are undone
		// rather than merely cleared.
		Bukkit.getWorld("world").setTypeAt(205, 64, 0, Material.RED_STAINED_GLASS_PANE);
		String builder = play.builder();
		String guesser = guessers(play, 3).get(0);
		play.run("click " + builder + " 0", "wait 40", "look " + builder);
		assertTrue(play.has(builder + " sidebar: §2§lGuess the build\n   \n  §2Time§7: §6"));
		assertTrue(play.has("  §2Builder§7: §6" + builder + "\n  §2Correct guesses§7: §60\n"));
		// The builder corners are given as 210 70 10 and 190 60 -10; Cube orders them and includes
		// both, so 210 64 10 on a corner is inside and 211 64 0 is one block out.
		play.clear().run("place " + builder + " 210 64 10 LIME_STAINED_GLASS_PANE", "break " + builder + " 205 64 0",
				"place " + builder + " 211 64 0 LIME_STAINED_GLASS_PANE", "place " + guesser + " 201 64 0 LIME_STAINED_GLASS_PANE",
				"break " + guesser + " 210 64 10");
		// Of the five actions, only the builder's out-of-box place and both guesser actions are
		// cancelled.
		assertEquals(List.of(builder + " place", guesser + " place", guesser + " break"), play.all("\\* (\\w+ \\w+) cancelled"));
		assertEquals(Material.LIME_STAINED_GLASS_PANE, Play.block(210, 64, 10));
		assertEquals(Material.AIR, Play.block(205, 64, 0));
		// All three say house; the builder's line is cancelled, and once both guessers are right
		// the round ends, so 180 ticks later a new builder has the menu and the old blocks are
		// back.
		play.run("chat Ann house", "chat Bob house", "chat Cid house", "wait 180");
		assertNotEquals(builder, play.builder());
		assertEquals(Material.AIR, Play.block(210, 64, 10));
		assertEquals(Material.RED_STAINED_GLASS_PANE, Play.block(205, 64, 0));
	}

	@Test
	void aCorrectGuessIsHiddenTheFirstCutsTheTimeAndTheLastEndsTheRound() throws Exception {
		Play play = Play.game("Ann", "Bob", "Cid");
		String builder = play.builder();
		List<String> guessers = guessers(play, 3);
		String first = guessers.get(0);
		play.run("click " + builder + " 0", "wait 20");
		// The builder saying the theme and both of first's house lines are cancelled, while the
		// wrong guess hut reaches the others.
		play.clear().run("chat " + builder + " house", "chat " + first + " hut", "chat " + first + " house", "chat " + first + " house");
		assertEquals(List.of(builder, first, first), play.all("\\* (\\w+) chat cancelled"));
		assertTrue(play.has(guessers.get(1) + ": <" + first + "> hut"));
		assertFalse(play.has("> house"));
		assertTrue(play.has(builder + ": §8[§2Guess the build§8] §r§2§l" + first + " §7guessed the theme as the first person"));
		play.run("wait 40");
		// The first correct guess shortens the round, so forty ticks later the sidebar shows 30 or
		// less.
		assertTrue(play.sidebarTime(builder) <= 30);
		play.clear().run("chat " + guessers.get(1) + " house", "wait 20");
		// The last guesser to get it right ends the round, and the builder sees the theme as a
		// title.
		assertTrue(play.has(builder + " title: §2§lhouse\n" + builder + " subtitle: §7The correct theme was §2house"));
	}

	@Test
	void whenAllHaveBuiltTheHighestScoreWinsAllAreKickedAndTheServerReloads() throws Exception {
		Play play = Play.game(NAMES.toArray(new String[0]));
		Set<String> builders = new HashSet<>();
		// Each round the builder picks slot 0, house, and everyone says house; the builder's line
		// does not count, and 180 ticks are enough for the next builder's menu.
		for (int round = 0; round < 4; round++) {
			builders.add(play.builder());
			play.run("click " + play.builder() + " 0", "wait 20");
			for (String name : NAMES)
				play.run("chat " + name + " house");
			play.run("wait 180");
		}
		assertEquals(4, builders.size());
		// Guessing in the order of NAMES scores Ann 3+3+3, Bob 3+2+2, Cid 2+2+1 and Dan 1+1+1.
		assertTrue(play.has("Dan title: §2§lAnn\nDan subtitle: §2Ann §7has won the game"));
		// After the winner title, 100 ticks pass before every player is kicked and the plugin
		// enables again, so its banner appears once since the clear.
		play.clear().run("wait 100");
		for (String name : NAMES)
			assertTrue(play.has(name + " kicked: §4§lReload"));
		assertEquals(1, play.all("(§7Plugin: §6§lGuess the build)").size());
	}

	@Test
	void viewersStayInsideTheViewerBoxWhileTheBuilderIsFree() throws Exception {
		Play play = Play.game("Ann", "Bob");
		String builder = play.builder();
		String guesser = guessers(play, 2).get(0);
		play.clear().run("move " + guesser + " 105 64 0", "move " + guesser + " 150 64 0", "move " + builder + " 300 64 0");
		// The viewer box spans x 90 to 110, so 105 stands and 150 sends the guesser back to 105;
		// the builder walks out to x 300 freely.
		assertEquals(List.of(guesser + " teleported: world 105.0 64.0 0.0"), play.all("(\\w+ teleported: .*)"));
	}

	@Test
	void aGuesserLeavingIsForgottenTheBuilderLeavingStartsANewRoundTheLastOneLeftWins() throws Exception {
		Play play = Play.game(NAMES.toArray(new String[0]));
		String builder = play.builder();
		List<String> guessers = guessers(play, 4);
		// A guesser quitting mid-round sends no leave message and opens no new theme menu.
		play.clear().run("quit " + guessers.get(0), "wait 40");
		assertFalse(play.has("left the game"));
		assertFalse(play.has("opened"));
		// The builder quitting starts a new round at once, with the theme selection title.
		play.run("quit " + builder);
		String next = play.builder();
		assertNotEquals(builder, next);
		assertTrue(play.has(next + " title: §2§lTheme selection"));
		// Quits whichever of guessers 1 and 2 is not the new builder, leaving one player, who is
		// named the winner.
		play.run("quit " + (next.equals(guessers.get(1)) ? guessers.get(2) : guessers.get(1)));
		assertTrue(play.has(next + " title: §2§l" + next + "\n" + next + " subtitle: §2" + next + " §7has won the game"));
	}
}
