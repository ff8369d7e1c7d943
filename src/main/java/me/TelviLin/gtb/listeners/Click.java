/*
 * Handles clicks in three menus, each told apart by its view title: the setup menu, the difficulty
 * menu and the theme menu. After those checks, it blocks item movement for watching players once
 * setup is over. A setup-menu slot stores a step number for the clicking player in Var.counter and
 * sends an instruction. Slot 8 opens the difficulty menu, where a pick is stored in
 * Var.selectedDifficulty. A pick in the theme menu sets Var.theme and switches Var.gamestate to
 * running.
 */
package me.TelviLin.gtb.listeners;

import java.util.List;

import me.TelviLin.gtb.main.Main;
import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.InventoryAPI;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Click implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		// Clicks on empty slots give no item, so there is nothing to act on.
		if(e.getCurrentItem() == null)
			return;
		// Only players are handled, since the cast below needs a Player.
		if(!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		// The menus below act only on clicks in their own slots, not in the own inventory below.
		boolean inMenu = e.getClickedInventory() == e.getView().getTopInventory();
		
		
		// Cancelling keeps the item in the menu, and closing first means every setup slot ends the
		// menu view, including slots that have no case below.
		if(e.getView().getTitle().equals("§2§lSetup") && inMenu) {
			e.setCancelled(true);
			p.closeInventory();
			
			
			
			switch(e.getSlot()) {
			
			case 0:
				Var.counter.put(p, 1);
				p.sendMessage(Language.prefix + "§7Go to the §2lobby spawn §7and type set into the chat");
				break;
			case 3:
				Var.counter.put(p, 2);
				p.sendMessage(Language.prefix + "§7Go to the §2viewer spawn §7and type set into the chat");
				break;
			case 5:
				Var.counter.put(p, 3);
				p.sendMessage(Language.prefix + "§7Go to the §2builder spawn §7and type set into the chat");
				break;
			case 8:
				// The difficulty menu is opened one tick later rather than inside this click
				// handler, after the setup menu has just been closed.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					
					@Override
					public void run() {
				p.openInventory(InventoryAPI.getThemeDifficultySelectionInventory());}
					}, 1L);
				break;
			case 9:
				Var.counter.put(p, 5);
				p.getInventory().addItem(InventoryAPI.createItemStack(Material.WOODEN_AXE, "§6§lMark your blocks", 1));
				p.sendMessage(Language.prefix + "§2Hit §7the §2first point §7of the lobby boundary");
				break;
			case 12:
				Var.counter.put(p, 7);
				p.getInventory().addItem(InventoryAPI.createItemStack(Material.WOODEN_AXE, "§6§lMark your blocks", 1));
				p.sendMessage(Language.prefix + "§2Hit §7the §2first point §7of the viewer boundary");
				break;
			case 14:
				Var.counter.put(p, 9);
				p.getInventory().addItem(InventoryAPI.createItemStack(Material.WOODEN_AXE, "§6§lMark your blocks", 1));
				p.sendMessage(Language.prefix + "§2Hit §7the §2first point §7of the builder boundary");
				break;
			case 17:
				// Slot 17 passes only if no lore line contains the dark red colour followed by
				// "§l". A pass plays one sound; a fail plays another and returns, which skips the
				// lock check at the end.
				List<String> lore = e.getCurrentItem().getItemMeta().getLore();
				boolean valid = true;
				for(int i = 0; i < lore.size(); i++) {
					if(lore.get(i).contains(ChatColor.DARK_RED + "§l")) {
					valid = false;}
				}
				if(valid) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10, 10);
				}
				else {
					p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 10, 10);
					return;
				}
				break;
			case 18:
				Var.counter.put(p, 11);
				p.sendMessage(Language.prefix + "§7Type the §2minimum number of players §7into the chat");
				break;
			case 21:
				Var.counter.put(p, 12);
				p.sendMessage(Language.prefix + "§7Type the §2start time §7into the chat");
				break;
			case 23:
				Var.counter.put(p, 13);
				p.sendMessage(Language.prefix + "§7Type the §2maximum number of players §7into the chat");
				break;
			case 26:
				p.sendMessage(Language.prefix + "§7Type the §2quickstart time §7into the chat");
				Var.counter.put(p, 14);
			}
		}
		
		
		
		
		// The step number 4, the prompt and the sound apply to any slot clicked here. Only slots
		// 0, 4 and 8 also change Var.selectedDifficulty.
		if(e.getView().getTitle().equals("§2§lSelect the difficulty") && inMenu) {
			e.setCancelled(true);
			Var.counter.put(p, 4);
			p.sendMessage(Language.prefix + "§7Type the §2name §7of the theme into the chat!");
			p.closeInventory();
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10, 10);
			switch(e.getSlot()) {
			case 0:
				Var.selectedDifficulty.put(p, "easy");
				break;
			case 4:
				Var.selectedDifficulty.put(p, "medium");
				break;
			case 8:
				Var.selectedDifficulty.put(p, "hard");
				break;
			}
		}
		
		
		
		// The clicked item's display name, stripped of colour codes, becomes Var.theme. Closing
		// the view is deferred by one tick, like the delayed open above.
		if(e.getView().getTitle().equals(Language.themeinventorytitle) && inMenu) {
			e.setCancelled(true);
			Var.theme = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			p.sendMessage(Language.prefix + Language.themeis.replace("[theme]", Var.theme));
			Var.gamestate = Gamestate.running;
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					p.closeInventory();
				}
        }, 1L);
			
		}
		
		
		
		// Once setup is over, a player in Var.players who is neither Var.builder nor in
		// Var.builders has the click both denied and cancelled, so they cannot move items.
		if(Var.gamestate != Gamestate.setup && Var.builder != p) {
			if(Var.players.contains(p)) {
				if(!Var.builders.contains(p)) {
					e.setResult(Event.Result.DENY);
					e.setCancelled(true);}
			}
			}
	}
}
