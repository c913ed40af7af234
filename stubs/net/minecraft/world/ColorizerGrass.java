// Stand-in for Minecraft 1.12.2's ColorizerGrass: no colour-map texture; the colour blends three corner
// colours (cold, hot and dry, hot and wet) weighted by temperature and rainfall, as the map's triangle does.
package net.minecraft.world;

public class ColorizerGrass {
    public static int func_77480_a(double temperature, double rainfall) {
        double wet = rainfall * temperature, dry = temperature - wet, cold = 1 - temperature;
        int colour = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            double channel = cold * (0x80b497 >> shift & 255) + dry * (0xbfb755 >> shift & 255) + wet * (0x47cd33 >> shift & 255);
            colour |= (int) Math.round(channel) << shift;
        }
        return colour;
    }
}
