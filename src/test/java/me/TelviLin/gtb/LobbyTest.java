/*
 * Checks the lobby phase: the teleport and announcement on join, the start countdown set by
 * Config.yml, the cut to the quickstart time when the lobby fills, kicks when it is full, and
 * keeping players inside the lobby box. Waits count server ticks, twenty to a second.
 */
package me.TelviLin.gtb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LobbyTest {

	/**
	 * Keeps the ready Locations.yml and Themes.yml but swaps in the given Config.yml.
	 */
	private static Play lobby(String config) throws Exception {
		Map<String, String> files = Play.ready();
		files.put("Config.yml", config);
		return new Play(files);
	}

	@Test
	void joiningTheLobbyTeleportsAnnouncesAndStartsTheCountdownAtTheMinimum() throws Exception {
		Play play = new Play(Play.ready()).run("join Ann", "wait 60");
		assertTrue(play.has("Ann teleported: world 0.5 64.0 0.5\nAnn: §2Ann §7joined the game"));
		// A single player is below minplayers 2, so sixty ticks pass without a countdown.
		assertFalse(play.has("game starts"));
		play.run("join Bob", "wait 20");
		assertTrue(play.has("Bob: §8[§2Guess the build§8] §r§7The game starts in §210 §7seconds"));
	}

	@Test
	void aFullLobbyKicks() throws Exception {
		// maxplayers 2 is below minplayers 5, so Cid is refused because the lobby is full, even
		// though no countdown ever starts.
		Play play = lobby("minplayers: 5\nmaxplayers: 2\nstarttime: 10\nquickstarttime: 3\n").run("join Ann", "join Bob", "join Cid");
		assertTrue(play.has("Cid kicked: §4§lThis game is full"));
	}

	@Test
	void aFullCountdownCutsToTheQuickstartTimeThenJoinsAreKicked() throws Exception {
		Play play = lobby("minplayers: 2\nmaxplayers: 3\nstarttime: 30\nquickstarttime: 5\n").run("join Ann", "join Bob",
				"wait 20", "join Cid", "wait 20", "join Dan");
		// The countdown starts at 30 with two players; Cid makes three, equal to maxplayers, which
		// cuts it to the quickstart time of 5.
		assertEquals(List.of("30", "5"), play.all("Ann: .*The game starts in §2(\\d+)"));
		assertTrue(play.has("Cid teleported: world 0.5 64.0 0.5"));
		assertTrue(play.has("Cid: §2Cid §7joined the game"));
		assertTrue(play.has("Dan kicked: §4§lThis game is full"));
		// 200 ticks, ten seconds, outlast the five-second countdown, so Eve is refused while the
		// game runs.
		play.run("wait 200", "join Eve");
		assertTrue(play.has("Eve kicked: §4§lThis game is full"));
	}

	@Test
	void theCountdownAnnouncesByTheStartTimeThenStartsTheFirstRound() throws Exception {
		Play play = lobby("minplayers: 2\nmaxplayers: 4\nstarttime: 30\nquickstarttime: 3\n").run("join Ann", "join Bob", "wait 640");
		// 640 ticks cover the 30 seconds; the countdown is announced every ten seconds down to 10,
		// then every second from 5.
		assertEquals(List.of("30", "20", "10", "5", "4", "3", "2", "1"), play.all("Ann: .*The game starts in §2(\\d+)"));
		assertTrue(play.has("Ann: §8[§2Guess the build§8] §r§7The game starts §2now§7. Good luck"));
		assertTrue(play.has("Ann title: §2§lTheme selection"));
	}

	@Test
	void theCountdownIsCancelledWhenTooFewAreLeft() throws Exception {
		// Bob quits after forty ticks, leaving one player, which is below minplayers 2, so the
		// countdown stops and never reaches now.
		Play play = new Play(Play.ready()).run("join Ann", "join Bob", "wait 40", "quit Bob", "wait 400");
		assertTrue(play.has("Ann: §2Bob §7left the game"));
		assertTrue(play.has("Ann: §8[§2Guess the build§8] §r§cThe game start got cancelled, because there are not enough"));
		assertFalse(play.has("now"));
	}

	@Test
	void playersStayInsideTheLobbyBox() throws Exception {
		Play play = new Play(Play.ready()).run("join Ann", "move Ann 30 64 0", "move Ann 5 64 5", "move Ann -11 64 0");
		// The lobby box spans x -10 to 10, so -11 is one block out; the only teleports are the
		// join to the spawn and the return to 5 64 5, the last spot inside the box.
		assertEquals(List.of("0.5 64.0 0.5", "5.0 64.0 5.0"), play.all("Ann teleported: world (.*)"));
	}

	@Test
	void guessersCannotDropOrMoveItems() throws Exception {
		Play play = new Play(Play.ready()).run("join Ann").give("Ann").run("drop Ann", "click Ann 0", "look Ann");
		// The paper from Play.give lands in slot 0 and stays there.
		assertTrue(play.has("* Ann drop cancelled\n* Ann click cancelled"));
		assertTrue(play.has("0: 1 PAPER"));
	}
}
