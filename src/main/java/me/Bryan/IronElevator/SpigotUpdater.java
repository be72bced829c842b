/*
 * Fetches a plugin's newest version as text from a remote resource and reports whether it differs
 * from the running version. checkForUpdates must run first, because getLatestVersion returns null
 * until it has.
 */
package me.Bryan.IronElevator;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class SpigotUpdater {
	private JavaPlugin plugin;
	private int project;
	private String newVersion;

	public SpigotUpdater(JavaPlugin plugin, int projectID) {
		this.plugin = plugin;
		this.project = projectID;
	}

	//asks Spigot, or the address in the property ironelevators.updateurl
	public boolean checkForUpdates() throws Exception {
		// The project number is appended to the base, so the base must end where a resource number
		// can follow.
		URL url = new URL(System.getProperty("ironelevators.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=") + project);
		try (Scanner in = new Scanner(url.openStream())) {
			newVersion = in.nextLine();
		}
		// Any difference counts as an update, including a remote version lower than the local one.
		return !plugin.getDescription().getVersion().equals(newVersion);
	}

	public String getLatestVersion() {
		return newVersion;
	}

	public String getResourceURL() {
		return "https://www.spigotmc.org/resources/" + project;
	}
}
