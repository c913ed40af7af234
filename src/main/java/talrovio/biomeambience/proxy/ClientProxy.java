/*
 * Registers client-side grass and foliage colour changes for several vanilla biomes and, when the
 * matching mods are loaded, for some of their biomes. Each biome is looked up through
 * BiomeAmbience.getProperties and skipped when the returned Optional is empty. Colour modifiers
 * are lambdas that take a position and an incoming colour. Several of them sample the shared
 * FOLIAGE_NOISE from Proxy, so their patches depend only on x and z. One modifier delegates to a
 * private helper that also takes a Random read from the client instance.
 */
package talrovio.biomeambience.proxy;

import java.util.Random;

import talrovio.biomeambience.BiomeAmbience;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.ColorizerGrass;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy implements Proxy
{
    @Override
    public void onPostInit()
    {
        Minecraft.func_71410_x().func_152344_a(() ->
        {
            // Averages the incoming colour with a fixed colour, channel by channel. The 0xfefefe
            // mask clears each channel's low bit, so the halved sum never carries into the next
            // channel. For an input of 0x000000 the result is 0x28340a >> 1 = 0x141a05.
            BiomeAmbience.getProperties(Biomes.field_150585_R).ifPresent(properties -> properties.setGrassColorModifier((x, y, z, color) ->
                    ((color & 0xfefefe) + 0x28340a) >> 1));
            BiomeAmbience.getProperties(Biomes.field_185430_ab).ifPresent(properties -> properties.setGrassColorModifier((x, y, z, color) ->
                    ((color & 0xfefefe) + 0x28340a) >> 1));

            BiomeAmbience.getProperties(Biomes.field_76780_h).ifPresent(properties -> properties
                    .setFoliageColorOverride(0x6a7039)
                    .setGrassColorModifier((x, y, z, color) ->
            {
                // Scaling the position by 0.0225 makes the noise change slowly, which gives large
                // patches. Both y and the incoming colour are ignored, and one of two fixed
                // colours is chosen by the -0.1 threshold.
                double foliageNoise = FOLIAGE_NOISE.func_151601_a(x * 0.0225D, z * 0.0225D);

                return (foliageNoise < -0.1D ? 0x4c763c : 0x6a7039);
            }));
            BiomeAmbience.getProperties(Biomes.field_150599_m).ifPresent(properties -> properties
                    .setFoliageColorOverride(0x6a7039)
                    .setGrassColorModifier((x, y, z, color) ->
            {
                // Same generator, scale and threshold as above, so both biomes show an identical
                // pattern at equal x and z.
                double foliageNoise = FOLIAGE_NOISE.func_151601_a(x * 0.0225D, z * 0.0225D);

                return (foliageNoise < -0.1D ? 0x4c763c : 0x6a7039);
            }));

            // Modded biomes are looked up by mod id and biome name only when that mod is loaded,
            // and a biome that is not found is skipped by ifPresent.
            if (Loader.isModLoaded("biomesoplenty"))
            {
                BiomeAmbience.getProperties("biomesoplenty", "bayou").ifPresent(properties -> properties
                        .setGrassColorOverride(0x6FAA50)
                        .setFoliageColorOverride(0x8BDB67));
                BiomeAmbience.getProperties("biomesoplenty", "bamboo_forest").ifPresent(properties -> properties
                        .setGrassColorOverride(0x63BF66)
                        .setFoliageColorOverride(0x85CE71));
                BiomeAmbience.getProperties("biomesoplenty", "bog").ifPresent(properties -> properties
                        .setGrassColorOverride(0x8BDB67)
                        .setFoliageColorOverride(0x6FAA50));
                BiomeAmbience.getProperties("biomesoplenty", "cherry_blossom_grove").ifPresent(properties -> properties
                        .setGrassColorOverride(0x85CE71)
                        .setFoliageColorOverride(0x63BF66));
                BiomeAmbience.getProperties("biomesoplenty", "dead_forest").ifPresent(properties -> properties
                        .setGrassColorOverride(0xB7B763)
                        .setFoliageColorOverride(0xBAAD64));
                BiomeAmbience.getProperties("biomesoplenty", "dead_swamp").ifPresent(properties -> properties
                        .setGrassColorOverride(0xB7B763)
                        .setFoliageColorOverride(0xBAAD64));
            }

            if (Loader.isModLoaded("twilight"))
            {
                // Ignores both the position and the incoming colour, so every block gets the same
                // colour. That colour is a fixed ColorizerGrass value averaged with a constant
                // using the same mask trick. The masked sum is non-negative, so / 2 equals >> 1.
                BiomeAmbience.getProperties("twilight", "fire_swamp").ifPresent(properties -> properties
                        .setGrassColorModifier((x, y, z, color) -> ((ColorizerGrass.func_77480_a(0.8F, 0.9F) & 0xfefefe) + 0x4E0E4E) / 2));
                BiomeAmbience.getProperties("twilight", "twilight_swamp").ifPresent(properties -> properties
                        .setGrassColorModifier((x, y, z, color) -> ((ColorizerGrass.func_77480_a(0.8F, 0.9F) & 0xfefefe) + 0x4E0E4E) / 2));

                // The helper draws from the Random on every call, so the colour returned for the
                // same position can differ between calls.
                BiomeAmbience.getProperties("twilight", "enchanted_forest").ifPresent(properties -> properties
                        .setGrassColorOverride(0xFFFF)
                        .setFoliageColorOverride(0xFFFF)
                        .setGrassColorModifier((posX, posY, posZ, prevColor) -> getTwilightEnchantedForestOverride(Minecraft.func_71410_x().field_71441_e.field_73012_v, posX, posY, posZ, prevColor)));
                BiomeAmbience.getProperties("twilight", "dark_forest").ifPresent(properties -> properties
                        .setGrassColorOverride(0x4b6754)
                        .setFoliageColorOverride(0x3b5e3f)
                        .setGrassColorModifier((x, y, z, color) -> ((ColorizerGrass.func_77480_a(0.7F, 0.8F) & 0xfefefe) + 0x1e0e4e) / 2));
                BiomeAmbience.getProperties("twilight", "dark_forest_center").ifPresent(properties -> properties
                        .setGrassColorOverride(0x667540)
                        .setFoliageColorOverride(0xf9821e)
                        .setGrassColorModifier((x, y, z, color) ->
                {
                    // The threshold here is lower (-0.2) than in the vanilla patches, so the first
                    // colour covers less area.
                    double foliageNoise = FOLIAGE_NOISE.func_151601_a(x * 0.0225D, z * 0.0225D);

                    return (foliageNoise < -0.2D ? 0x667540 : 0x554114);
                }));
                BiomeAmbience.getProperties("twilight", "spooky_forest").ifPresent(properties -> properties
                        .setGrassColorOverride(0xC45123)
                        .setFoliageColorOverride(0xFF8501));
            }
        });
    }

    // Sets the blue channel in rings around the nearest 256-block grid centre, with a small random flicker
    private int getTwilightEnchantedForestOverride(Random random, double posX, double posY, double posZ, int prevColor)
    {
        // Snaps each axis to the nearest centre on a 256-block grid offset by 8. For posX 300,
        // round(292 / 256) = 1, so cx = 264. For posX 100, round(0.359) = 0, so cx = 8.
        int cx = (int) (256L * Math.round((posX - 8) / 256D) + 8);
        int cy = (int) (256L * Math.round((posY - 8) / 256D) + 8);
        int cz = (int) (256L * Math.round((posZ - 8) / 256D) + 8);
        // The distance is truncated to whole blocks after the square root, so the ring pattern
        // steps once per block.
        int dist = (int) MathHelper.func_76133_a((cx - posX) * (cx - posX) + (cy - posY) * (cy - posY) + (cz - posZ) * (cz - posZ));
        // Turns the distance into a triangle wave with a period of 8 blocks, ranging from 0 to
        // 255. Dist 0 gives 255. Dist 3 gives 192, which is kept and then becomes 63. Dist 5 gives
        // 320, which folds to 191 and then becomes 64.
        int color = dist * 64;
        color = color % 512;
        if (color > 255) color = 511 - color;
        color = 255 - color;
        // The flicker lies in -16..15 and is added only when the sum stays strictly between 0 and
        // 255; otherwise the unflickered value is used.
        int randomFlicker = random.nextInt(32) - 16;
        if (0 < color + randomFlicker && color + randomFlicker < 255)
        {
            color += randomFlicker;
        }
        // Keeps the upper two bytes of prevColor and replaces the low byte. Since color is at most
        // 255, it cannot spill into the green channel.
        return (prevColor & 0xFFFF00) + color;
    }
}
