package talrovio.biomeambience.testmods;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays the mod with id biomesoplenty: registers two of the six biomes ClientProxy recolours.
 */
@Mod(modid = "biomesoplenty")
public class BiomesOPlentyTestMod {
    public BiomesOPlentyTestMod() {
        new Biome(new Biome.BiomeProperties("biomesoplenty:bayou", 0.8F, 0.9F));
        new Biome(new Biome.BiomeProperties("biomesoplenty:dead_swamp", 0.8F, 0.9F));
    }
}
