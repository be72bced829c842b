package org.bukkit;

import java.util.logging.Logger;

/** Stand-in: the door to the running stand-in Server. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Server");
	}

	public static String getVersion() {
		return "stand-in (MC: 1.20.4)";
	}
}
