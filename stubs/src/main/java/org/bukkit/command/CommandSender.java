package org.bukkit.command;

/** Stand-in: a sender; the console may do all. */
public interface CommandSender {
	void sendMessage(String message);

	/**
	 * Bukkit has no such default; here any sender that lacks its own check passes.
	 */
	default boolean hasPermission(String name) {
		return true;
	}
}
