package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in of a server, and its own plugin manager. */
public class Server {
	private final File pluginsFolder;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public JavaPlugin loadPlugin() throws Exception {
		PluginDescriptionFile yml = new PluginDescriptionFile();
		yml.load(new File(getClass().getClassLoader().getResource("plugin.yml").toURI()));
		for (String name : yml.getConfigurationSection("commands").getKeys(false))
			commands.put(name, new Command(name));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(pluginsFolder, yml.getString("name"));
		plugin.description = yml;
		plugin.onEnable();
		return plugin;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Returns the server itself, where Bukkit has a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * A handler's exception reaches the caller, wrapped by reflection, where Bukkit logs it.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		return getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
