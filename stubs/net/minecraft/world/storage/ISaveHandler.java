// Stand-in for Minecraft 1.12.2's ISaveHandler; nothing is saved.
package net.minecraft.world.storage;

public interface ISaveHandler {}
