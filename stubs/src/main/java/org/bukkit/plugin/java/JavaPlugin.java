/* Stand-in for the server's API: the base of a plugin's main class. */
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Null for a command that plugin.yml does not declare, and once the plugin is disabled. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	/** The loader's part: the commands plugin.yml declares. */
	public final void declareCommands(Collection<String> names) {
		for (String name : names)
			commands.put(name.toLowerCase(), new PluginCommand());
	}

	/** The loader's part: enabling runs onEnable; disabling runs onDisable and drops the commands. */
	public final void setEnabled(boolean enable) {
		if (enabled == enable)
			return;
		enabled = enable;
		if (enable) {
			onEnable();
		} else {
			onDisable();
			commands.clear();
		}
	}
}
