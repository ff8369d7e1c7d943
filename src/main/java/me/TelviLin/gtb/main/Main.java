/*
 * Starts the plugin when the server enables it: it stores the running instance in a static field,
 * loads the message texts and shared state, registers nine event listeners and the gtb command
 * handler, then prints a banner to the console. Disabling does nothing.
 */
package me.TelviLin.gtb.main;

import me.TelviLin.gtb.commands.Gtb;
import me.TelviLin.gtb.listeners.Break;
import me.TelviLin.gtb.listeners.Chat;
import me.TelviLin.gtb.listeners.Click;
import me.TelviLin.gtb.listeners.Drop;
import me.TelviLin.gtb.listeners.InventoryClose;
import me.TelviLin.gtb.listeners.Join;
import me.TelviLin.gtb.listeners.Leave;
import me.TelviLin.gtb.listeners.Move;
import me.TelviLin.gtb.listeners.Place;
import me.TelviLin.gtb.utils.Language;
import me.TelviLin.gtb.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set to 1.0 during enable and shown in the console banner; it reads 0.0 until onEnable runs.
	 */
	public static double version;
	static Main instance;
	
	@Override
	public void onEnable() {
		// Assigned first so that getInstance returns this plugin to everything created later in
		// this method.
		instance = this;
		// Constructed only to fill Language's static message fields; the object itself is
		// discarded.
		new Language();
		new Var();
		version = 1.0;
		PluginManager pl = Bukkit.getPluginManager();
		pl.registerEvents(new Break(), this);
		pl.registerEvents(new Chat(), this);
		pl.registerEvents(new Click(), this);
		pl.registerEvents(new Join(), this);
		pl.registerEvents(new Place(), this);
		pl.registerEvents(new InventoryClose(), this);
		pl.registerEvents(new Move(), this);
		pl.registerEvents(new Drop(), this);
		pl.registerEvents(new Leave(), this);
		// getCommand returns null when gtb is not declared in the plugin descriptor, so the
		// command must be listed there.
		getCommand("gtb").setExecutor(new Gtb());
		sendActivationInformation();
	}
	
	@Override
	public void onDisable() {
	
	}
	
	private void sendActivationInformation() {
		Bukkit.getConsoleSender().sendMessage("§7========================");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Plugin: §6§lGuess the build");
		Bukkit.getConsoleSender().sendMessage("§7Version: §6§l" + version);
		Bukkit.getConsoleSender().sendMessage("§7Author: §6§lExampleAuthor");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7========================");
	}
	
	public static Main getInstance() {
		return instance;
	}
	
}
