// Stand-in for Bukkit.
package org.bukkit.inventory;

public interface PlayerInventory {
	ItemStack[] getArmorContents();
}
