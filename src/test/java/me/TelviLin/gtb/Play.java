package me.TelviLin.gtb;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.craftbukkit.standin.Console;
import org.bukkit.craftbukkit.standin.CraftServer;

/** The plugin in a new server stand-in, started from an empty plugins folder, driven by console lines. */
class Play {

	static final Path FOLDER = Path.of("plugins", "Guess the build");

	/** Everything set: the builder's corners are given the other way round. */
	static Map<String, String> ready() {
		Map<String, String> files = new LinkedHashMap<>();
		files.put("Locations.yml", """
				lobby: {spawn: world;0.5;64.0;0.5;0.0;0.0, boundaries: {'1': world;-10;60;-10, '2': world;10;70;10}}
				viewers: {spawn: world;100.5;64.0;0.5;0.0;0.0, boundaries: {'1': world;90;60;-10, '2': world;110;70;10}}
				builder: {spawn: world;200.5;64.0;0.5;0.0;0.0, boundaries: {'1': world;210;70;10, '2': world;190;60;-10}}
				""");
		files.put("Themes.yml", "easy: [house]\nmedium: [tree]\nhard: [castle]\n");
		files.put("Config.yml", "minplayers: 2\nmaxplayers: 4\nstarttime: 10\nquickstarttime: 3\n");
		return files;
	}

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final CraftServer server;
	private final Console console;

	Play(String build, Map<String, String> files) throws Exception {
		if (Files.exists(FOLDER))
			for (File file : FOLDER.toFile().listFiles())
				Files.delete(file.toPath());
		Files.createDirectories(FOLDER);
		for (Map.Entry<String, String> file : files.entrySet())
			Files.writeString(FOLDER.resolve(file.getKey()), file.getValue());
		server = (CraftServer) Class.forName("org.bukkit.craftbukkit." + build + ".CraftServer")
				.getConstructor(PrintStream.class).newInstance(new PrintStream(out, true, UTF_8));
		server.load();
		console = new Console(server);
	}

	Play(Map<String, String> files) throws Exception {
		this("v1_15_R1", files);
	}

	/** A game of these players, right after its first builder's theme menu opened. */
	static Play game(String... names) throws Exception {
		Play play = new Play(ready());
		for (String name : names)
			play.run("join " + name);
		for (int tick = 0; tick < 400 && play.builder() == null; tick++)
			play.run("wait 1");
		return play;
	}

	Play run(String... lines) {
		for (String line : lines)
			console.run(line);
		return this;
	}

	/** Everything printed since the last clear. */
	String out() {
		return out.toString(UTF_8);
	}

	Play clear() {
		out.reset();
		return this;
	}

	boolean has(String text) {
		return out().contains(text);
	}

	String file(String name) throws Exception {
		return Files.readString(FOLDER.resolve(name));
	}

	/** Every match of the pattern's first group, in order. */
	List<String> all(String regex) {
		List<String> found = new ArrayList<>();
		Matcher m = Pattern.compile(regex).matcher(out());
		while (m.find())
			found.add(m.group(1));
		return found;
	}

	String last(String regex) {
		List<String> found = all(regex);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** The player whose theme menu opened last. */
	String builder() {
		return last("(\\w+) opened: §2§lSelect your theme");
	}

	/** The time on NAME's sidebar now. */
	int sidebarTime(String name) {
		run("look " + name);
		return Integer.parseInt(last("§2Time§7: §6(\\d+)"));
	}

	/** Puts an item into the player's own inventory, as picking one up would. */
	Play give(String name) {
		server.getPlayer(name).getInventory().addItem(new ItemStack(Material.PAPER));
		return this;
	}

	static Material block(int x, int y, int z) {
		return Bukkit.getWorld("world").getTypeAt(x, y, z);
	}
}
