// Stand-in for Minecraft 1.12.2's BiomeProvider: the scripted session sets the one biome it answers with.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    public Biome biome;

    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) { return biome != null ? biome : defaultBiome; }
}
