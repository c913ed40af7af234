// Stand-in for Minecraft 1.12.2's Biome: a registry key, a name, a base temperature and rainfall. It registers
// itself under its key when constructed. Grass colour comes from ColorizerGrass, foliage is that a quarter
// darker; vanilla's height fall-off of the temperature is not rebuilt.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.gen.NoiseGeneratorPerlin;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Biome {
    protected static final NoiseGeneratorPerlin field_150605_ac = new NoiseGeneratorPerlin(new Random(1234L), 1);
    private final String name;
    private final float temperature, rainfall;

    public Biome(BiomeProperties properties) {
        name = properties.name;
        temperature = properties.temperature;
        rainfall = properties.rainfall;
        ForgeRegistries.BIOMES.register(new ResourceLocation(properties.key), this);
    }

    public String func_185359_l() { return name; }

    public float func_185353_n() { return temperature; }

    public final float func_180626_a(BlockPos pos) { return func_185353_n(); }

    public int getGrassColorAtPos(BlockPos pos) { return colour(pos); }

    public int getFoliageColorAtPos(BlockPos pos) {
        int colour = colour(pos);
        return colour - ((colour & 0xfcfcfc) >> 2);
    }

    private int colour(BlockPos pos) {
        return ColorizerGrass.func_77480_a(MathHelper.func_76131_a(func_180626_a(pos), 0, 1), MathHelper.func_76131_a(rainfall, 0, 1));
    }

    public static class BiomeProperties {
        private final String key, name;
        private final float temperature, rainfall;

        /** The name is the key's path. */
        public BiomeProperties(String key, float temperature, float rainfall) {
            this(key, new ResourceLocation(key).func_110623_a(), temperature, rainfall);
        }

        public BiomeProperties(String key, String name, float temperature, float rainfall) {
            this.key = key;
            this.name = name;
            this.temperature = temperature;
            this.rainfall = rainfall;
        }
    }
}
