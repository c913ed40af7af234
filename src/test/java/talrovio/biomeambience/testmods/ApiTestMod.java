/*
 * Test mod that creates a meadow biome in its constructor and, in post-init, looks it up by mod id
 * and name and sets a grass colour from a Color, a foliage colour from a supplier and a foliage
 * modifier that adds x. ColourTest reads the result as 0xff123456 grass and 0x100000 plus x
 * foliage.
 */
package talrovio.biomeambience.testmods;

import java.awt.Color;

import talrovio.biomeambience.BiomeAmbience;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

/**
 * Another mod configuring a biome of its own through the API in its post-init.
 */
@Mod(modid = "apitest")
public class ApiTestMod {
    public ApiTestMod() {
        new Biome(new Biome.BiomeProperties("apitest:meadow", 0.8F, 0.4F));
    }

    @Mod.EventHandler
    public void onPostInit(FMLPostInitializationEvent event) {
        // If the lookup is empty nothing is set, and ColourTest then fails to find the expected
        // colours.
        BiomeAmbience.getProperties("apitest", "meadow").ifPresent(properties -> properties
                .setGrassColorOverride(new Color(0x12, 0x34, 0x56))
                .setFoliageColorOverride(() -> 0x100000)
                .setFoliageColorModifier((x, y, z, color) -> color + (int) x));
    }
}
