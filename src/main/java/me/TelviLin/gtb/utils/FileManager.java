/*
 * Reads and writes one .yml file of the plugin, such as Locations.yml or Language.yml. Keys are
 * dotted paths into nested sections, for example "lobby.boundaries.1". Every change is saved at
 * once, so the next FileManager on the same file reads it; a missing file reads as empty.
 */
package me.TelviLin.gtb.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	private File file;
	private YamlConfiguration config;

	public FileManager(String folder, String fileName) {
		file = new File(folder, fileName);
		config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Returns null when the key is not set.
	 */
	public Object getObject(String key) {
		return config.get(key);
	}

	public String getString(String key) {
		return config.getString(key);
	}

	public int getInt(String key) {
		return config.getInt(key);
	}

	/**
	 * A new list on every call, which the caller may change and set back.
	 */
	public List<String> getStringList(String key) {
		return config.getStringList(key);
	}

	public void setValue(String key, Object value) {
		config.set(key, value);
		file.getParentFile().mkdirs();
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
