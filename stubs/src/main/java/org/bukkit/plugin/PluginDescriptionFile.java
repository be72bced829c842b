package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in: a plugin's plugin.yml. */
public class PluginDescriptionFile extends YamlConfiguration {
	/**
	 * Null if version is missing; Bukkit rejects such files.
	 */
	public String getVersion() {
		return getString("version");
	}
}
