/*
 * Declares the post-init hook that both proxies implement, plus two shared Perlin noise generators
 * built from fixed seeds.
 */
package talrovio.biomeambience.proxy;

import java.util.Random;

import net.minecraft.world.gen.NoiseGeneratorPerlin;

public interface Proxy
{
    NoiseGeneratorPerlin FOLIAGE_NOISE = new NoiseGeneratorPerlin(new Random(2345), 1);
    NoiseGeneratorPerlin FROZEN_OCEAN_NOISE = new NoiseGeneratorPerlin(new Random(3456), 1);

    void onPostInit();
}
