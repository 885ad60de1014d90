// Stand-in for Bukkit.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static BukkitScheduler scheduler;
	static Map<String, Map<String, String>> commands;
	static JavaPlugin plugin;

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Iterable<Player> getOnlinePlayers() {
		return players.values();
	}

	public static void main(String[] args) throws Exception {
		start();
		new Scanner(System.in).useDelimiter("\\R").forEachRemaining(Bukkit::line);
		plugin.onDisable();
	}

	public static void start() throws Exception {
		players.clear();
		scheduler = new BukkitScheduler();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.reloadConfig();
		plugin.onEnable();
	}

	public static void line(String line) {
		String[] words = (line.startsWith("/") ? "console " + line : line).trim().split(" +");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Set.of(Arrays.copyOfRange(words, 11, words.length)),
					new Block(Double.parseDouble(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])), Boolean.parseBoolean(words[5]),
					Arrays.stream(words, 6, 10).map(type -> new ItemStack(Material.valueOf(type))).toArray(ItemStack[]::new),
					new ItemStack(Material.valueOf(words[10]))));
		} else if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		} else {
			// A name that has not joined is answered as the console.
			CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : () -> "console";
			String label = words[1].substring(1);
			Map<String, String> command = commands.get(label);
			// Unlike Bukkit, the usage text is sent as written, with no command label put in, and
			// no plugin.yml permission is checked first.
			if (command != null && !plugin.onCommand(sender, () -> label, label, Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(command.get("usage"));
			}
		}
	}
}
