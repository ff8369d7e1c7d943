/* Stand-in for the server's API: a click on a slot of the view, numbered through its top inventory,
 * then on through the player's own when a menu is open. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private final Inventory clicked;
	private final int slot;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		super(view);
		int top = view.getTopInventory().getContents().length;
		clicked = rawSlot < top ? view.getTopInventory() : view.getPlayer().getInventory();
		slot = rawSlot < top ? rawSlot : rawSlot - top;
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	/** The slot in the clicked inventory. */
	public int getSlot() {
		return slot;
	}

	/** Null for an empty slot. */
	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	/** DENY cancels the click. */
	public void setResult(Result result) {
		setCancelled(result == Result.DENY);
	}
}
