/*
 * Runs the first round's title through each server build's packet classes and checks that a build
 * without them disables the plugin.
 */
package me.TelviLin.gtb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class TitleTest {

	@ParameterizedTest
	@ValueSource(strings = { "v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1",
			"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1" })
	void theFirstRoundsTitleGoesThroughTheSenderOfTheServerBuild(String build) throws Exception {
		// 240 ticks outlast the ten-second countdown, so the first round begins.
		Play play = new Play(build, Play.ready()).run("join Ann", "join Bob", "wait 240");
		assertTrue(play.has("Ann title: §2§lTheme selection\nAnn subtitle: §7A theme is being selected"));
		// Exactly one title line reaches Ann on every build.
		assertEquals(1, play.all("(Ann title)").size());
	}

	@Test
	void aServerBuildTitleApiDoesNotKnowDisablesThePlugin() throws Exception {
		// On the standin build no title is shown, /gtb is unknown and no round goes on, so the
		// plugin is disabled.
		Play play = new Play("standin", Play.ready()).run("join Ann", "join Bob", "wait 240", "chat Ann /gtb build",
				"wait 400");
		assertFalse(play.has("title:"));
		assertTrue(play.has("Ann: Unknown command"));
		assertFalse(play.has("Your theme is"));
	}
}
