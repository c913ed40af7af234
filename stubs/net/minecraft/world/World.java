// Stand-in for Minecraft 1.12.2's World: a plain world of stone below y 64 (water in ocean and river biomes),
// air above it; sky light is full from y 64 up and none below; there is no block light.
package net.minecraft.world;

import java.util.Locale;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Biomes;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class World {
    private static final IBlockState AIR = new IBlockState(Material.field_151579_a, false);
    private static final IBlockState STONE = new IBlockState(Material.field_151576_e, true);
    private static final IBlockState WATER = new IBlockState(Material.field_151586_h, false);
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    private final BiomeProvider biomeProvider = new BiomeProvider();

    /**
     * Keeps only the provider; the save handler, world info, profiler and client flag are ignored,
     * whereas Minecraft stores them.
     */
    protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler, boolean client) {
        field_73011_w = provider;
    }

    public BiomeProvider func_72959_q() { return biomeProvider; }

    public Biome func_180494_b(BlockPos pos) { return biomeProvider.func_180300_a(pos, Biomes.field_76772_c); }

    public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() >= 64) return AIR;
        String biome = ForgeRegistries.BIOMES.getKey(func_180494_b(pos)).func_110623_a();
        return biome.endsWith("ocean") || biome.endsWith("river") ? WATER : STONE;
    }

    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        return type == EnumSkyBlock.SKY && pos.func_177956_o() >= 64 ? 15 : 0;
    }

    /**
     * Spawns no particle, unlike Minecraft; it only reports the particle's name and position
     * through Minecraft.report.
     */
    public void func_175688_a(EnumParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        Minecraft.report(String.format(Locale.ROOT, "particle %s at %.2f,%.2f,%.2f", particle.func_179346_b(), x, y, z));
    }
}
