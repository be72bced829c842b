package org.bukkit.command;

/** Stand-in: who sends a command. */
public interface CommandSender {
}
