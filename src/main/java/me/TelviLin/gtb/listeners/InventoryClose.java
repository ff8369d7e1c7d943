package me.TelviLin.gtb.listeners;

import me.TelviLin.gtb.utils.Gamestate;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryClose implements Listener{
	
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		// Only while selecting: the builder closing the theme menu without a choice picks the item
		// in slot 4 as the theme and starts the round.
		if(Var.gamestate == Gamestate.selecting && e.getPlayer() == Var.builder) {
		// The cast assumes only players trigger this event.
		Player p = (Player) e.getPlayer();
		if(p.getOpenInventory() == null)
			return;
		Var.theme = ChatColor.stripColor(e.getInventory().getItem(4).getItemMeta().getDisplayName());
		p.sendMessage(Language.prefix + Language.themeis.replace("[theme]", Var.theme));
		Var.gamestate = Gamestate.running;}
	}

}
