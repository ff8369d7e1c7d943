/* Stand-in for the server's API: the base of every event. The cancel flag of the events that can be
 * cancelled sits here; the server reads it once the listeners have run. */
package org.bukkit.event;

public abstract class Event {

	public enum Result {
		DENY
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
