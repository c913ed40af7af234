// Stand-in for Minecraft 1.12.2's Profiler; nothing is profiled.
package net.minecraft.profiler;

public class Profiler {}
