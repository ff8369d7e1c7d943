/* Stand-in for the Minecraft server's console: starts a server of one build with the plugin, then
 * reads lines until stop or the end of the input. Typed lines act as players; any other line runs
 * as a console command. Tests feed it lines through run. */
package org.bukkit.craftbukkit.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.craftbukkit.standin.entity.CraftPlayer;

public class Console {

	private static final String[] USAGE = { "join NAME [op]", "quit NAME", "chat NAME TEXT", "click NAME SLOT",
			"close NAME", "break NAME X Y Z", "place NAME X Y Z MATERIAL", "move NAME X Y Z", "drop NAME", "look NAME",
			"wait TICKS" };

	private final CraftServer server;

	public Console(CraftServer server) {
		this.server = server;
	}

	/** Starts as the build given (v1_15_R1 when none), e.g. v1_8_R1; "standin" names no build. */
	public static void main(String[] args) throws Exception {
		String build = args.length > 0 ? args[0] : "v1_15_R1";
		CraftServer server = (CraftServer) Class.forName("org.bukkit.craftbukkit." + build + ".CraftServer")
				.getConstructor(PrintStream.class).newInstance(new PrintStream(System.out, true, "UTF-8"));
		server.load();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && console.run(line); line = in.readLine()) {
		}
	}

	/** Runs one line; false once the line is stop. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "stop":
				server.stop();
				return false;
			case "join":
				if (server.getPlayer(words[1]) != null)
					throw new IllegalArgumentException(words[1] + " is online");
				server.join(words[1], words.length > 2 && words[2].equals("op"));
				break;
			case "quit":
				player(words[1]).quit();
				break;
			case "chat":
				player(words[1]).chat(line.trim().split(" +", 3)[2]);
				break;
			case "click":
				player(words[1]).click(Integer.parseInt(words[2]));
				break;
			case "close":
				player(words[1]).close();
				break;
			case "break":
				player(words[1]).breakBlock(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
				break;
			case "place":
				player(words[1]).place(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Material.valueOf(words[5]));
				break;
			case "move":
				player(words[1]).move(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				break;
			case "drop":
				player(words[1]).drop();
				break;
			case "look":
				player(words[1]).look();
				break;
			case "wait":
				for (int tick = Integer.parseInt(words[1]); tick > 0; tick--)
					server.getScheduler().tick();
				break;
			case "reload":
				server.reload();
				break;
			case "":
				break;
			default:
				server.dispatch(server.getConsoleSender(), line.trim());
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			for (String usage : USAGE) {
				if (usage.startsWith(words[0] + " "))
					server.print("usage: " + usage);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return true;
	}

	private CraftPlayer player(String name) {
		CraftPlayer player = server.getPlayer(name);
		if (player == null)
			throw new IllegalArgumentException("No player " + name);
		return player;
	}
}
