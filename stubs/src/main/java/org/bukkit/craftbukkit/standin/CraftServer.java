/* Stand-in for the Minecraft server, shared by every build: each build's CraftServer is this server
 * under that build's package, which TitleAPI reads. A server of this class itself names no build.
 * It holds the world "world", the players, the events, the tasks and the one plugin, which it loads
 * from the plugin.yml on its classpath, in a class loader of its own, as a server loads a plugin jar. */
package org.bukkit.craftbukkit.standin;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.standin.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

	/** Looks for a class in the plugin first, so each load gets the plugin's classes afresh. */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL root) {
			super(new URL[] { root }, CraftServer.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null)
					return loaded;
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}

	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private JavaPlugin plugin;

	/** What the console receives, and each player's share of what they receive, goes to out. */
	public CraftServer(PrintStream out) {
		this.out = out;
		console = out::println;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		out.println(line);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public int broadcastMessage(String message) {
		Collection<? extends Player> online = getOnlinePlayers();
		for (Player player : online)
			player.sendMessage(message);
		console.sendMessage(message);
		return online.size();
	}

	/** Loads the plugin named by plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void load() {
		try {
			URL descriptor = CraftServer.class.getClassLoader().getResource("plugin.yml");
			Map<String, Object> description;
			try (InputStream in = descriptor.openStream()) {
				description = new Yaml().load(in);
			}
			String root = descriptor.toString();
			ClassLoader loader = new PluginClassLoader(new URL(root.substring(0, root.length() - "plugin.yml".length())));
			plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			Object commands = description.get("commands");
			if (commands instanceof Map)
				plugin.declareCommands(((Map<String, Object>) commands).keySet());
			plugin.setEnabled(true);
		} catch (Exception e) {
			print("Could not load the plugin: " + e);
			e.printStackTrace();
		}
	}

	@Override
	public void reload() {
		pluginManager.disablePlugin(plugin);
		load();
	}

	public void stop() {
		pluginManager.disablePlugin(plugin);
	}

	/** Runs a command line, without its slash, as the sender. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
			e.printStackTrace();
		}
	}

	/** A player of this build comes online. */
	public CraftPlayer join(String name, boolean op) throws ReflectiveOperationException {
		CraftPlayer player = (CraftPlayer) Class.forName(getClass().getPackage().getName() + ".entity.CraftPlayer")
				.getConstructor(String.class, boolean.class).newInstance(name, op);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (players.containsValue(player) && event.getJoinMessage() != null)
			broadcastMessage(event.getJoinMessage());
		return player;
	}

	/** The online player of that name, or null. */
	public CraftPlayer getPlayer(String name) {
		return players.get(name);
	}

	/** The player's part of quitting: taken off the server once the quit event has run. */
	public void remove(CraftPlayer player) {
		players.remove(player.getName());
	}
}
