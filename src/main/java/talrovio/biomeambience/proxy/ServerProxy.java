/*
 * Installs a temperature modifier for one vanilla biome. At x and z positions picked by combining
 * the shared noise layers, it returns 0.2 instead of the default temperature.
 */
package talrovio.biomeambience.proxy;

import talrovio.biomeambience.BiomeAmbience;

import net.minecraft.init.Biomes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.SERVER)
public class ServerProxy implements Proxy
{
    @Override
    public void onPostInit()
    {
        // Scatters warmer patches across frozen oceans by mixing two noise layers
        BiomeAmbience.getProperties(Biomes.field_76776_l).ifPresent(properties -> properties.setTemperatureModifier((pos, defaultTemp) ->
        {
            // The coarse layer is weighted by 7 so it dominates, while the finer foliage layer
            // only shifts the 0.3 threshold locally.
            double frozenNoise = FROZEN_OCEAN_NOISE.func_151601_a(pos.func_177958_n() * 0.05, pos.func_177952_p() * 0.05) * 7;
            double foliageNoise = FOLIAGE_NOISE.func_151601_a(pos.func_177958_n() * 0.2, pos.func_177952_p() * 0.2);
            double mixedNoise = frozenNoise + foliageNoise;

            if (mixedNoise < 0.3)
            {
                // A third sample must also fall below 0.8 before 0.2F is returned; otherwise
                // defaultTemp is kept.
                double fixedFoliageNoise = FOLIAGE_NOISE.func_151601_a(pos.func_177958_n() * 0.09, pos.func_177952_p() * 0.09);

                if (fixedFoliageNoise < 0.8)
                {
                    return 0.2F;
                }
            }

            return defaultTemp;
        }));
    }
}
