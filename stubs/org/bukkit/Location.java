// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.block.Block;

public interface Location {
	Block getBlock();
}
