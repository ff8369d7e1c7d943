/* Stand-in for the Minecraft server's player, shared by every build: each build's CraftPlayer is this
 * player under that build's package. What the player receives is printed with the name in front; the
 * console's lines act through the methods at the end, as the player's client would. */
package org.bukkit.craftbukkit.standin.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.standin.CraftServer;
import org.bukkit.craftbukkit.standin.PlayerConnection;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

	/** Shows the title and subtitle packets sent to this player; their times are not shown. */
	public final PlayerConnection playerConnection = packet -> {
		if (!packet.action.equals("TIMES"))
			tell(" " + packet.action.toLowerCase() + ": " + packet.text.getText());
	};
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new LinkedHashSet<>();
	private Location location = new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5, 0, 0);
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean flying;
	private InventoryView openView;
	private Scoreboard scoreboard;

	public CraftPlayer(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	/** The player's server-side handle, which holds playerConnection. */
	public CraftPlayer getHandle() {
		return this;
	}

	private CraftServer server() {
		return (CraftServer) Bukkit.getServer();
	}

	private void tell(String text) {
		server().print(name + text);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		tell(": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void kickPlayer(String message) {
		tell(" kicked: " + message);
		quit();
	}

	@Override
	public boolean teleport(Location to) {
		location = to;
		tell(" teleported: " + to);
		return true;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public void setFlying(boolean value) {
		flying = value;
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		tell(" sound: " + sound);
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this)
			hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory top) {
		openView = new InventoryView(this, top);
		tell(" opened: " + openView.getTitle());
		return openView;
	}

	@Override
	public InventoryView getOpenInventory() {
		return openView != null ? openView : new InventoryView(this, inventory);
	}

	/** Fires InventoryCloseEvent while the view is still open, then goes back to the own inventory. */
	@Override
	public void closeInventory() {
		InventoryView closing = openView;
		if (closing == null)
			return;
		server().getPluginManager().callEvent(new InventoryCloseEvent(closing));
		if (openView == closing)
			openView = null;
	}

	@Override
	public String toString() {
		return name;
	}

	// The console's part: what the player's client does.

	/** A line beginning with / runs that command; any other goes to everyone unless cancelled. */
	public void chat(String text) {
		if (text.startsWith("/")) {
			server().dispatch(this, text.substring(1));
			return;
		}
		if (!cancelled(new PlayerChatEvent(this, text), "chat"))
			server().broadcastMessage("<" + name + "> " + text);
	}

	/** A click on a slot of the open view; past a menu's last slot come the own inventory's. */
	public void click(int slot) {
		InventoryView view = getOpenInventory();
		int slots = view.getTopInventory().getContents().length + (openView == null ? 0 : inventory.getContents().length);
		if (slot < 0 || slot >= slots)
			throw new IllegalArgumentException("No slot " + slot);
		cancelled(new InventoryClickEvent(view, slot), "click");
	}

	/** The client closes what it shows: a menu, or the own inventory, which the server did not open. */
	public void close() {
		if (openView == null)
			server().getPluginManager().callEvent(new InventoryCloseEvent(getOpenInventory()));
		closeInventory();
	}

	public void breakBlock(int x, int y, int z) {
		Block block = new Block(getWorld(), x, y, z);
		if (!cancelled(new BlockBreakEvent(block, this), "break"))
			block.setType(Material.AIR);
	}

	public void place(int x, int y, int z, Material type) {
		Block block = new Block(getWorld(), x, y, z);
		if (!cancelled(new BlockPlaceEvent(block, this), "place"))
			block.setType(type);
	}

	/** Puts the player at the place, then fires the move; a teleport in a listener wins. */
	public void move(double x, double y, double z) {
		location = new Location(getWorld(), x, y, z, location.getYaw(), location.getPitch());
		server().getPluginManager().callEvent(new PlayerMoveEvent(this));
	}

	/** Drops the first item of the own inventory. */
	public void drop() {
		ItemStack[] items = inventory.getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				if (!cancelled(new PlayerDropItemEvent(this), "drop"))
					inventory.setItem(i, null);
				return;
			}
		}
		server().print("* " + name + " has nothing to drop");
	}

	/** Fires the quit event, takes the player off the server and announces the quit message. */
	public void quit() {
		if (server().getPlayer(name) != this)
			return;
		PlayerQuitEvent event = new PlayerQuitEvent(this, "§e" + name + " left the game");
		server().getPluginManager().callEvent(event);
		server().remove(this);
		if (event.getQuitMessage() != null)
			server().broadcastMessage(event.getQuitMessage());
	}

	/** Prints the place, game mode, open view, own items, sidebar and hidden players. */
	public void look() {
		tell(" at " + location + ", " + gameMode + (flying ? ", flying" : ""));
		InventoryView view = getOpenInventory();
		tell(" view: " + view.getTitle());
		list(view.getTopInventory());
		if (openView != null) {
			tell(" items:");
			list(inventory);
		}
		Objective sidebar = scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			tell(" sidebar: " + sidebar.getDisplayName());
			for (String line : sidebar.getEntries())
				server().print("  " + line);
		}
		List<String> names = new ArrayList<>();
		for (Player player : hidden)
			names.add(player.getName());
		if (!names.isEmpty())
			tell(" hides: " + String.join(", ", names));
	}

	private void list(Inventory top) {
		ItemStack[] items = top.getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null)
				server().print("  " + i + ": " + items[i]);
		}
	}

	/** Hands the event to the listeners and tells whether one cancelled it, saying so if it did. */
	private boolean cancelled(Event event, String action) {
		server().getPluginManager().callEvent(event);
		if (event.isCancelled())
			server().print("* " + name + " " + action + " cancelled");
		return event.isCancelled();
	}
}
