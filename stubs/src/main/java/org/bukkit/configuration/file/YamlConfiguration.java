package org.bukkit.configuration.file;

/** Stand-in: a YAML configuration; loadConfiguration is FileConfiguration's. */
public class YamlConfiguration extends FileConfiguration {
}
