/*
 * Starts the plugin from different folders and checks the enable banner, the Language.yml it
 * writes, and whether it opens in setup or in the lobby.
 */
package me.TelviLin.gtb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class EnableTest {

	@Test
	void enableWritesTheLanguageRegistersGtbAndStartsInSetup() throws Exception {
		Play play = new Play(Map.of());
		assertTrue(play.has("§7Plugin: §6§lGuess the build\n§7Version: §6§l1.0"));
		assertTrue(play.file("Language.yml").contains("themeinventorytitle: '&2&lSelect your theme'"));
		play.run("join Ann", "join Op op", "chat Op /gtb");
		assertTrue(play.has("Ann kicked: §4§lThis Server is in maintenance"));
		// In setup an op typing bare /gtb gets the help list, while other joins are kicked.
		assertTrue(play.has("Op: §8[§2Guess the build§8] §r§7Issue the command §2/gtb setup"));
		assertTrue(play.has("Op: §7/gtb maintenance"));
	}

	@Test
	void enableStartsInTheLobbyOnlyWhenEverythingIsSet() throws Exception {
		Play lobby = new Play(Play.ready()).run("join Ann");
		assertTrue(lobby.has("Ann teleported: world 0.5 64.0 0.5"));

		Map<String, String> files = Play.ready();
		// A Config.yml without quickstarttime is enough to keep the plugin in setup.
		files.put("Config.yml", "minplayers: 2\nmaxplayers: 4\nstarttime: 10\n");
		Play setup = new Play(files).run("join Ann");
		assertTrue(setup.has("Ann kicked: §4§lThis Server is in maintenance"));
	}

	@Test
	void languageEditsAreKeptAndOnlyMissingKeysFilled() throws Exception {
		Map<String, String> files = Play.ready();
		// [player] in a message becomes the player's name and & codes become § codes, as the
		// assertions below show.
		files.put("Language.yml", "prefix: '&5[Mine]'\njoin: '&5[player] is here'\n");
		Play play = new Play(files).run("join Ann", "chat Ann /gtb setup");
		assertTrue(play.has("Ann: §5Ann is here"));
		assertTrue(play.has("Ann: §5[Mine] §r§cYou do not have enough permissions"));
		String language = play.file("Language.yml");
		assertTrue(language.contains("prefix: '&5[Mine]'"));
		assertTrue(language.contains("leave: '&2[player] &7left the game'"));
		// The default join line is absent, so the edited join key was not overwritten.
		assertFalse(language.contains("&2[player] &7joined the game"));
	}
}
