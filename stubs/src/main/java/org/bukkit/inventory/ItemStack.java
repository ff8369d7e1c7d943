/* Stand-in for the server's API: an item, its amount and its meta; a skull's meta is a SkullMeta. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/** The damage value only tells the kind of a legacy item; the stand-in keeps none. */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		meta = type == Material.LEGACY_SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy: changes count once they are set back with setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
		return true;
	}

	@Override
	public String toString() {
		return amount + " " + type + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName())
				+ (meta.getLore() == null ? "" : " " + meta.getLore());
	}
}
