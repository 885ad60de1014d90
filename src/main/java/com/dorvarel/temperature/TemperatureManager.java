/*
 * Singleton that sets the base offset shared with Temperature. It labels a location as FREEZING
 * when block temperature plus offset is below 0.2, HOT when above 0.9, and otherwise returns an
 * empty string.
 */
package com.dorvarel.temperature;

import org.bukkit.Location;

public class TemperatureManager {
	static TemperatureManager instance;
	
	static {
		instance = new TemperatureManager();
	}
	
	public static TemperatureManager getInstance() {
		return instance;
	}
	
	public void setBaseTemperature(int baseTemperature) {
		Temperature.baseTemperature = baseTemperature;
	}
	
	public String getTemperature(Location location) {
		String temperatureReading = "";
		double temperature = location.getBlock().getTemperature();
		
		if ((Temperature.baseTemperature + temperature) < 0.2) {
			temperatureReading = "FREEZING";
		}
		else if ((Temperature.baseTemperature + temperature) > 0.9) {
			temperatureReading = "HOT";
		}		
		
		return temperatureReading;
	}
}
