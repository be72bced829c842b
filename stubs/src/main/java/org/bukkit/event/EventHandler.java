package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in: marks a method the server calls with its event. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
