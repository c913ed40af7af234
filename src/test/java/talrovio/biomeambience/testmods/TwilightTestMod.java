package talrovio.biomeambience.testmods;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays the mod with id twilight: registers the biomes whose colours the tests read.
 */
@Mod(modid = "twilight")
public class TwilightTestMod {
    public TwilightTestMod() {
        for (String name : new String[] {"enchanted_forest", "dark_forest_center", "fire_swamp"}) {
            new Biome(new Biome.BiomeProperties("twilight:" + name, 0.7F, 0.8F));
        }
    }
}
