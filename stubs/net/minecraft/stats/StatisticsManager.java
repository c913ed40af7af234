// Stand-in for Minecraft 1.12.2's StatisticsManager.
package net.minecraft.stats;

public class StatisticsManager {}
