// Stand-in for Minecraft 1.12.2's MathHelper.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }

    public static float func_76131_a(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    /** A random int from min to max, both included; min when max is not above it. */
    public static int func_76136_a(Random random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
}
