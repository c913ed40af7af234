// Stand-in for Minecraft 1.12.2's Biomes: the vanilla biomes the mod and the stand-in use, with their
// vanilla names, base temperature and rainfall.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
    public static final Biome field_76772_c = biome("plains", "Plains", 0.8F, 0.4F);
    public static final Biome field_76771_b = biome("ocean", "Ocean", 0.5F, 0.5F);
    public static final Biome field_76781_i = biome("river", "River", 0.5F, 0.5F);
    public static final Biome field_76776_l = biome("frozen_ocean", "FrozenOcean", 0.0F, 0.5F);
    public static final Biome field_76780_h = biome("swampland", "Swampland", 0.8F, 0.9F);
    public static final Biome field_150599_m = biome("mutated_swampland", "Swampland M", 0.8F, 0.9F);
    public static final Biome field_150585_R = biome("roofed_forest", "Roofed Forest", 0.7F, 0.8F);
    public static final Biome field_185430_ab = biome("mutated_roofed_forest", "Roofed Forest M", 0.7F, 0.8F);
    public static final Biome field_180279_ad = biome("void", "The Void", 0.5F, 0.5F);

    /**
     * Builds new biomes, whereas the game's Biomes reads already registered biomes from the biome
     * registry and fails when one is missing.
     */
    private static Biome biome(String key, String name, float temperature, float rainfall) {
        return new Biome(new Biome.BiomeProperties(key, name, temperature, rainfall));
    }
}
