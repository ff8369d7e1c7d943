/*
 * Drives the /gtb command through console lines and checks what each subcommand prints, kicks,
 * opens or toggles, both for an op and for a player without permissions. Play.ready() gives a
 * fully set plugin that starts in the lobby, while Map.of() or a partial Config.yml leaves it in
 * setup, where only ops get in.
 */
package me.TelviLin.gtb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class CommandTest {

	@Test
	void maintenanceKicksEveryoneCancelsTheCountdownAndGoesBackToSetup() throws Exception {
		// Forty ticks let the two-player countdown begin before maintenance is issued; the later
		// 400 ticks are long enough that the countdown would have ended had it still been running.
		Play play = new Play(Play.ready()).run("join Ann", "join Bob", "wait 40", "gtb maintenance");
		assertTrue(play.has("Ann kicked: §4§lThis server is in maintenance"));
		assertTrue(play.has("Bob kicked: §4§lThis server is in maintenance"));
		play.clear().run("wait 400", "join Cid");
		assertFalse(play.has("game starts"));
		// Cid, joining afterwards, gets the kick message that setup gives, so the plugin is back
		// in setup.
		assertTrue(play.has("Cid kicked: §4§lThis Server is in maintenance"));
	}

	@Test
	void everySubcommandIsRefusedWithoutItsPermission() throws Exception {
		Play play = new Play(Play.ready()).run("join Ann");
		play.clear().run("chat Ann /gtb maintenance", "chat Ann /gtb setup", "chat Ann /gtb build", "chat Ann /gtb what",
				"look Ann");
		// The brackets and parentheses are escaped so the whole reply is group 1; four matches
		// mean maintenance, setup, build and even the unknown what were all refused, and look
		// shows Ann still in survival at the spawn.
		assertEquals(4, play.all("Ann: §8\\[§2Guess the build§8\\] §r(§cYou do not have enough permissions)").size());
		assertFalse(play.has("kicked"));
		assertFalse(play.has("opened"));
		assertTrue(play.has("Ann at world 0.5 64.0 0.5, SURVIVAL\n"));
	}

	@Test
	void setupOpensTheMenuWhoseFinishItemMarksWhatIsSet() throws Exception {
		Play play = new Play(Map.of("Config.yml", "minplayers: 2\n")).run("join Op op", "chat Op /gtb setup", "look Op");
		assertTrue(play.has("Op opened: §2§lSetup\nOp sound: BLOCK_NOTE_BLOCK_PLING"));
		// Slot 17 lists each setting in its lore, green when set and dark red when not; only
		// minplayers is in Config.yml here.
		assertTrue(play.has("17: 1 LEGACY_SKULL_ITEM §2§lFinish [§a§lMinimum players, §4§lMaximum players, §4§lStart time"));
	}

	@Test
	void buildModeTogglesAndLetsThePlayerChangeAnything() throws Exception {
		Play play = new Play(Play.ready()).run("join Op op", "chat Op /gtb build", "look Op");
		assertTrue(play.has("Op at world 0.5 64.0 0.5, CREATIVE, flying"));
		// 50 64 50 lies outside the lobby box, yet in build mode the place, the click and the drop
		// all go through.
		play.give("Op").run("place Op 50 64 50 RED_STAINED_GLASS_PANE", "click Op 0", "drop Op");
		assertEquals(Material.RED_STAINED_GLASS_PANE, Play.block(50, 64, 50));
		play.run("break Op 50 64 50", "chat Op /gtb build", "look Op", "place Op 50 64 50 CLOCK");
		assertEquals(Material.AIR, Play.block(50, 64, 50));
		assertTrue(play.has("Op at world 0.5 64.0 0.5, SURVIVAL\n"));
		// The last cancelled action is the CLOCK placement, so once build mode is toggled off the
		// player is refused again.
		assertEquals("place", play.last("\\* Op (\\w+) cancelled"));
	}

	@Test
	void addThemeComesSoonOtherArgumentsGetHelpAndTheConsoleIsNoPlayer() throws Exception {
		Play play = new Play(Map.of()).run("join Op op", "chat Op /gtb add theme", "chat Op /gtb add");
		assertTrue(play.has("Op: §8[§2Guess the build§8] §r§cAvailable soon. Use /gtb setup for now"));
		assertTrue(play.has("Op: §8[§2Guess the build§8] §r§cUnknown command. Use the following:\nOp: §7/gtb setup"));
		// Without the chat prefix the line is run by the console itself.
		play.run("gtb setup");
		assertTrue(play.has("\n§8[§2Guess the build§8] §r§4§lYou must be a player to perform this command"));
	}
}
