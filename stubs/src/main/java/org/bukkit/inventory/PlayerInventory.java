/* Stand-in for the server's API: a player's own 36 slots. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** Puts each item into the first empty slot; what finds no room is lost. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			for (int i = 0; i < getContents().length; i++) {
				if (getItem(i) == null) {
					setItem(i, item);
					break;
				}
			}
		}
	}

	public void clear() {
		setContents(new ItemStack[0]);
	}
}
