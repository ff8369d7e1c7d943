/*
 * Phases of one game, from setup and lobby through theme selection to ending.
 */
package me.TelviLin.gtb.utils;

public enum Gamestate {

	setup, lobby, selecting, running, quickrunning, starting, ending
	
}
