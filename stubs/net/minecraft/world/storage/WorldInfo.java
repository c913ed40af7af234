// Stand-in for Minecraft 1.12.2's WorldInfo.
package net.minecraft.world.storage;

public class WorldInfo {}
