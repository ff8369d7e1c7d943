/* Stand-in for the server's API: a head's meta, with the player whose skin it wears. */
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {

	private OfflinePlayer owner;

	public boolean setOwningPlayer(OfflinePlayer owner) {
		this.owner = owner;
		return true;
	}
}
