/*
 * Drives the plugin through the stubbed server with text lines and compares what players and the
 * console are told. Each test starts from a zeroed static base temperature, no config file on disk
 * and standard output captured in a buffer, then restarts the server, which enables the plugin
 * afresh. type clears the buffer first, so each assertion sees only the output of its own lines.
 */
package com.dorvarel.temperature;

import static org.junit.Assert.assertEquals;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.junit.Before;
import org.junit.Test;

public class TemperatureTest {
	static final Path CONFIG = Path.of("plugins/Temperature/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		// The field is static, so a base set in one test would otherwise shift readings in later
		// tests.
		Temperature.baseTemperature = 0;
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out));
		Bukkit.start();
	}

	String type(String lines) {
		out.reset();
		lines.lines().forEach(Bukkit::line);
		return out.toString();
	}

	@Test
	public void startSchedulesTheChecker() {
		// Runs ticks 0 through 200, during which the checker hits Zed three times.
		assertEquals("[Zed] damage 1.0\n".repeat(3), type("join Zed 0.05 2 0 false AIR AIR AIR AIR AIR\ntick 201"));
	}

	@Test
	public void checkTellsTheReading() {
		assertEquals("[Ann] 0.8\n[Ann] /temperature check|reload\n[Cy] /temperature check|reload\n[console] /temperature check|reload\n", type("""
				join Ann 0.8 0 0 false AIR AIR AIR AIR AIR temperature.check
				join Cy 0.5 0 0 false AIR AIR AIR AIR AIR
				Ann /temperature check
				Ann /temperature
				Cy /temperature check
				/temperature check"""));
	}

	@Test
	public void reloadReachesTheNextCheck() throws Exception {
		type("join Bo 0.1 0 0 false AIR AIR AIR AIR AIR temperature.check temperature.reload\njoin Di 0.5 0 0 false AIR AIR AIR AIR AIR temperature.check");
		Files.writeString(CONFIG, "freezing_damage: 2.5");
		// Di lacks temperature.reload, so the file is not read and the check at tick 0 still deals
		// the default 1.0.
		assertEquals("[Bo] damage 1.0\n", type("Di /temperature reload\ntick 1"));
		// Ticks 1 through 100 contain one more check, which now uses the 2.5 that Bo's reload
		// read.
		assertEquals("[Bo] damage 2.5\n", type("Bo /temperature reload\ntick 100"));
	}

	@Test
	public void checkerHurtsPlayers() {
		// Players print in join order; Hal, Ivy, Oz, Kim and Max get nothing.
		assertEquals("[Fay] BLINDNESS 1 100\n[Gus] damage 1.0\n[Pat] BLINDNESS 1 100\n[Jon] SLOW 2 100\n[Jon] HUNGER 1 100\n", type("""
				join Fay 0.1 5 15 true AIR AIR AIR AIR AIR
				join Gus 0.1 3 0 false LEATHER_BOOTS LEATHER_LEGGINGS IRON_CHESTPLATE LEATHER_HELMET AIR
				join Hal 0.1 0 0 false LEATHER_BOOTS LEATHER_LEGGINGS LEATHER_CHESTPLATE LEATHER_HELMET AIR
				join Ivy 0.1 0 15 true AIR AIR AIR AIR AIR temperature.bypass.freezing
				join Oz 0.1 8 15 true AIR AIR AIR AIR AIR
				join Pat 0.1 8 15 true AIR AIR AIR AIR TORCH
				join Jon 2.0 0 15 false AIR AIR AIR DIAMOND_HELMET AIR
				join Kim 2.0 0 14 false AIR AIR IRON_CHESTPLATE AIR AIR
				join Max 2.0 0 15 false AIR AIR IRON_CHESTPLATE AIR AIR temperature.bypass.hot
				tick 1"""));
	}

	@Test
	public void baseTemperatureShiftsReadings() {
		TemperatureManager manager = TemperatureManager.getInstance();
		manager.setBaseTemperature(1);
		assertEquals("[Ann] 1.5\n", type("join Ann 0.5 0 0 false AIR AIR AIR AIR AIR temperature.check\nAnn /temperature check"));
		assertEquals("HOT", manager.getTemperature(() -> new Block(0.5, 0, 0)));
		// Readings add the base: 0.5 + 1 = 1.5 is HOT, while -0.5 + 1 = 0.5 is neither.
		assertEquals("", manager.getTemperature(() -> new Block(-0.5, 0, 0)));
		manager.setBaseTemperature(-1);
		assertEquals("FREEZING", manager.getTemperature(() -> new Block(0.5, 0, 0)));
		// Ann now reads 0.5 - 1 = -0.5 and takes freezing damage.
		assertEquals("[Ann] damage 1.0\n", type("tick 1"));
	}

	@Test
	public void configManagerReadsAgain() throws Exception {
		ConfigManager manager = ConfigManager.getInstance();
		Files.writeString(CONFIG, "freezing_damage: 3.5");
		manager.loadConfig();
		assertEquals(3.5, manager.getConfig().getDouble("freezing_damage"), 0);
	}
}
