// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public record Player(String name, Set<String> permissions, Block block, boolean storm, ItemStack[] armour, ItemStack getItemInHand) implements CommandSender {
	public Location getLocation() {
		return () -> block;
	}

	public World getWorld() {
		return () -> storm;
	}

	public PlayerInventory getInventory() {
		return () -> armour;
	}

	public void damage(double amount) {
		sendMessage("damage " + amount);
	}

	public void addPotionEffect(PotionEffect effect) {
		// Prints type, amplifier and duration only.
		sendMessage(effect.type() + " " + effect.amplifier() + " " + effect.duration());
	}
}
