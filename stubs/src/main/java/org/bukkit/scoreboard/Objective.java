/* Stand-in for the server's API: a titled list of lines, each with a score. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Objective {

	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	/** One score per line of text: the same text gives the same line. */
	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, e -> new Score());
	}

	/** The lines, in the order they were first scored. */
	public Set<String> getEntries() {
		return scores.keySet();
	}
}
