/* Stand-in for the server's API: numbered slots of items, with the title its view shows. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] items;
	final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		Arrays.fill(items, null);
		System.arraycopy(contents, 0, items, 0, Math.min(contents.length, items.length));
	}
}
