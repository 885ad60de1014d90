// Stand-in for Bukkit.
package org.bukkit.block;

public record Block(double getTemperature, int getLightFromBlocks, int getLightFromSky) {
}
