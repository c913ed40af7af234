// Stand-in for Minecraft 1.12.2's NoiseGeneratorPerlin: 2D gradient noise, one octave per level, each level
// at twice the frequency and half the weight of the one before; permutations shuffled from the given Random.
package net.minecraft.world.gen;

import java.util.Random;

/**
 * Each level here is gradient noise on a square grid, where Minecraft's levels are simplex noise,
 * so values differ for the same seed.
 */
public class NoiseGeneratorPerlin {
    private final int[][] permutations;

    public NoiseGeneratorPerlin(Random random, int levels) {
        permutations = new int[levels][512];
        for (int[] permutation : permutations) {
            for (int i = 0; i < 256; i++) permutation[i] = i;
            for (int i = 255; i > 0; i--) {
                int j = random.nextInt(i + 1), swap = permutation[i];
                permutation[i] = permutation[j];
                permutation[j] = swap;
            }
            System.arraycopy(permutation, 0, permutation, 256, 256);
        }
    }

    public double func_151601_a(double x, double z) {
        double value = 0, frequency = 1;
        for (int[] permutation : permutations) {
            value += noise(permutation, x * frequency, z * frequency) / frequency;
            frequency *= 2;
        }
        return value;
    }

    private static double noise(int[] p, double x, double z) {
        int cellX = (int) Math.floor(x), cellZ = (int) Math.floor(z), i = cellX & 255, j = cellZ & 255;
        x -= cellX;
        z -= cellZ;
        double u = fade(x), v = fade(z);
        double low = lerp(u, gradient(p[p[i] + j], x, z), gradient(p[p[i + 1] + j], x - 1, z));
        double high = lerp(u, gradient(p[p[i] + j + 1], x, z - 1), gradient(p[p[i + 1] + j + 1], x - 1, z - 1));
        return lerp(v, low, high);
    }

    private static double fade(double t) { return t * t * t * (t * (t * 6 - 15) + 10); }

    private static double lerp(double t, double a, double b) { return a + t * (b - a); }

    private static double gradient(int hash, double x, double z) {
        return ((hash & 1) == 0 ? x : -x) + ((hash & 2) == 0 ? z : -z);
    }
}
