package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

/** Stand-in: sections keyed by dotted paths, kept as YAML by SnakeYAML. */
@SuppressWarnings("unchecked")
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new YamlConfiguration();
		if (file.exists()) try {
			config.load(file);
		} catch (IOException e) {
			Bukkit.getLogger().warning(e.toString());
		}
		return config;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
	}

	public String getString(String path) {
		// Casts, so a number throws here, where Bukkit returns its text.
		return (String) get(path);
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	/**
	 * A missing path gives a section with no map, where Bukkit returns null.
	 */
	public FileConfiguration getConfigurationSection(String path) {
		FileConfiguration section = new YamlConfiguration();
		section.root = (Map<String, Object>) get(path);
		return section;
	}

	/**
	 * Ignores deep and lists only top-level keys, unlike Bukkit.
	 */
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(root).getBytes());
	}

	public void load(File file) throws IOException {
		root = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
	}
}
