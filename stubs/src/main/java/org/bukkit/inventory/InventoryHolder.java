/* Stand-in for the server's API: the owner of an inventory; the plugin's menus have none. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
