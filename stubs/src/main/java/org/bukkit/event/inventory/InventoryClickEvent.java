/* Stand-in for the server's API: a click on a slot of the view's top inventory. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private final int slot;

	public InventoryClickEvent(InventoryView view, int slot) {
		super(view);
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	public int getSlot() {
		return slot;
	}

	/** Null for an empty slot. */
	public ItemStack getCurrentItem() {
		return getInventory().getItem(slot);
	}

	/** DENY cancels the click. */
	public void setResult(Result result) {
		setCancelled(result == Result.DENY);
	}
}
