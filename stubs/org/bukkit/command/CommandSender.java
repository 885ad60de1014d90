// Stand-in for Bukkit.
package org.bukkit.command;

import java.util.Set;

public interface CommandSender {
	String name();

	default Set<String> permissions() {
		return Set.of();
	}

	default void sendMessage(String text) {
		System.out.println("[" + name() + "] " + text);
	}

	/**
	 * Ignores operator status and permission defaults, unlike Bukkit.
	 */
	default boolean hasPermission(String permission) {
		return permissions().contains(permission);
	}
}
