/* Stand-in for the server's API: an entity with an inventory and menus. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	/** Never null: the entity's own inventory when no menu is open. */
	InventoryView getOpenInventory();

	void closeInventory();
}
