/*
 * Checks each online player's block temperature plus a shared integer offset, punishes cold or
 * heat, and answers a temperature command. onEnable schedules TemperatureChecker on the server
 * thread. Each run classifies the player's spot with getTemperature, then applies blindness,
 * damage, or slowness and hunger depending on weather, light, held item and armor. Settings come
 * from the plugin config, which the reload subcommand replaces and the checker fetches again on
 * every run.
 */
package com.dorvarel.temperature;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Temperature extends JavaPlugin {	
	public static int baseTemperature = 0;
	
	public void onEnable() {
		
		// The interval is configured in seconds and multiplied by 20 because the scheduler counts
		// in ticks, 20 per second, so 5 seconds gives a 100-tick period.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TemperatureChecker(), 0L, getConfig().getInt("temperature_check_interval_seconds")*20L);
		
		loadConfiguration();
	}
	
	public void onDisable() {
		
	}
	
	public void loadConfiguration() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		if (sender instanceof Player) {
			final Player player = (Player) sender;		
			
			 if (cmd.getName().equalsIgnoreCase("temperature")) {
				if (sender.hasPermission("temperature.check") && args.length > 0) {
					if (args[0].equalsIgnoreCase("check")) {
						// The int offset and the double are added before the empty string is
						// appended, so a base of 0 and a block temperature of 0.8 print 0.8.
						sender.sendMessage(baseTemperature + player.getLocation().getBlock().getTemperature() + "");
					}
					
					// This test sits inside the check-permission test, so reloading needs both
					// permissions.
					if (args[0].equalsIgnoreCase("reload") && sender.hasPermission("temperature.reload")) {
						reloadConfig();
					}
					
					return true;
				}
			 }		
		}
		
		return false;
	}
	
	class TemperatureChecker implements Runnable {
		Temperature plugin;
		FileConfiguration config;
		
		
		public TemperatureChecker() {			
			config = getConfig();
		}
		
		private String getTemperature(Location target) {
			String temperatureReading = "";
			double temperature = target.getBlock().getTemperature();
			
			// With offset 0, a block temperature of 0.15 gives Freezing, and 0.5 gives an empty
			// string.
			if ((baseTemperature + temperature) < 0.2) {
				temperatureReading = "Freezing";
			}
			else if ((baseTemperature + temperature) > 0.9) {
				temperatureReading = "Hot";
			}		
			
			return temperatureReading;
		}

		public void run() {
			// Fetched again on each run so that a reloaded config takes effect on the next cycle.
			config = getConfig();
			for (Player p : Bukkit.getOnlinePlayers()) {
				if(getTemperature(p.getLocation()).equalsIgnoreCase("Freezing") && !p.hasPermission("temperature.bypass.freezing")) {
					// Blindness needs a storm, full sky light, and either block light under 7 or a
					// torch in hand.
					if(!(p.getLocation().getBlock().getLightFromBlocks() >= 7 && !p.getItemInHand().getType().equals(Material.TORCH)) && p.getWorld().hasStorm() && p.getLocation().getBlock().getLightFromSky() == 15) { // caught in a storm under open sky
						p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, config.getInt("blizzard_blindness_ticks"), 1, false, false));
					}
					else if(p.getLocation().getBlock().getLightFromBlocks() < 4) {
						for(ItemStack target : p.getInventory().getArmorContents()) {
							// Slots are matched by their string form. The first non-leather slot
							// deals damage once, and break stops further hits in this run.
							if(!(target + "").contains("LEATHER_")) {
								p.damage(config.getDouble("freezing_damage"));
								break;
							}
						}
					}
				}
				else if(getTemperature(p.getLocation()).equalsIgnoreCase("Hot") && !p.hasPermission("temperature.bypass.hot")) {// if more than 0.9, then applies slowness and hunger if iron/dia armor is worn under open sky
					if(p.getLocation().getBlock().getLightFromSky() == 15) {
						for(ItemStack armorPiece : p.getInventory().getArmorContents()) {
							if((armorPiece + "").contains("IRON_") || (armorPiece + "").contains("DIAMOND_")) {
								p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, config.getInt("overheated_slowness_ticks"), 2, false, false));
								p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, config.getInt("overheated_hunger_ticks"), 1, false, false));
								break;
							}
						}
					}
				}
			}	
		}				
	}	
	
}
