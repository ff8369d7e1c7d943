/* Stand-in for the server's API: what a player has open, under its title. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	/** The server keeps the title as text of its own: the String handed back is not the one given. */
	public String getTitle() {
		return new String(top.title);
	}
}
