// Stand-in for Minecraft 1.12.2's dedicated server: loads the mods, then prints the temperature
// (func_180626_a) of each biome given with --biome at each position given with --pos.
package net.minecraft.server;

import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    public static void main(String[] args) throws Exception {
        Map<String, List<String>> options = Main.options(args);
        Loader.loadMods(Side.SERVER);
        for (Biome biome : Main.biomes(options)) {
            for (BlockPos pos : Main.positions(options)) {
                System.out.println("temperature " + ForgeRegistries.BIOMES.getKey(biome) + " at " + pos + ": " + biome.func_180626_a(pos));
            }
        }
    }
}
