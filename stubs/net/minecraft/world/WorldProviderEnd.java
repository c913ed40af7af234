// Stand-in for Minecraft 1.12.2's WorldProviderEnd.
package net.minecraft.world;

public class WorldProviderEnd extends WorldProvider {}
