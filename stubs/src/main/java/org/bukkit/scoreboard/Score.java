/* Stand-in for the server's API. */
package org.bukkit.scoreboard;

public class Score {

	private int score;

	public void setScore(int score) {
		this.score = score;
	}
}
