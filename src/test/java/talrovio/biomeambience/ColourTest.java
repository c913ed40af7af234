package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

/**
 * Jobs 3, 4, 5 and 12 through the client start: property lookup, grass and foliage colours, the API used by
 * another mod. Expected vanilla colours come from the stand-in Biome in this JVM, where no mixin applies.
 */
public class ColourTest {
    private static final BlockPos AT = new BlockPos(0, 64, 0);

    /** Grass and foliage colour of the biome at each position, in the order printed. */
    static int[][] colours(String output, String biome) {
        Matcher matcher = Pattern.compile("colours " + biome + " at \\S+: grass 0x(\\w+) foliage 0x(\\w+)").matcher(output);
        java.util.List<int[]> colours = new java.util.ArrayList<>();
        while (matcher.find()) colours.add(new int[] {Integer.parseUnsignedInt(matcher.group(1), 16), Integer.parseUnsignedInt(matcher.group(2), 16)});
        assertTrue(output, !colours.isEmpty());
        return colours.toArray(new int[0][]);
    }

    /** ClientProxy's roofed forest rule, whose comment gives 0x7fb238 -> 0x537321. */
    private static int darkened(int color) {
        return ((color & 0xfefefe) + 0x28340a) >> 1;
    }

    @Test
    public void lookupByNameSkipsUnregisteredBiomesAndTheProxyGoesOn() throws Exception {
        // The test biomesoplenty registers bayou and dead_swamp only; lookups of the other four are empty.
        String output = Start.client("--biome", "biomesoplenty:dead_swamp,twilight:fire_swamp", "--pos", "0,64,0", "--ticks", "1");
        assertEquals(0xb7b763, colours(output, "biomesoplenty:dead_swamp")[0][0]);
        assertEquals(0xbaad64, colours(output, "biomesoplenty:dead_swamp")[0][1]);
        assertEquals(0x556a4c, colours(output, "twilight:fire_swamp")[0][0]);
    }

    @Test
    public void grassColourOverrideThenModifierElseVanilla() throws Exception {
        String output = Start.client("--biome", "minecraft:plains,minecraft:roofed_forest,minecraft:mutated_roofed_forest,minecraft:swampland,minecraft:mutated_swampland,biomesoplenty:bayou,twilight:enchanted_forest,twilight:dark_forest_center",
                "--pos", "0,64,0", "30,64,0", "8,8,8", "12,8,8", "300,64,0", "--ticks", "1");
        assertEquals(Biomes.field_76772_c.getGrassColorAtPos(AT), colours(output, "minecraft:plains")[0][0]);
        assertEquals(darkened(Biomes.field_150585_R.getGrassColorAtPos(AT)), colours(output, "minecraft:roofed_forest")[0][0]);
        assertEquals(darkened(Biomes.field_185430_ab.getGrassColorAtPos(AT)), colours(output, "minecraft:mutated_roofed_forest")[0][0]);
        for (String swamp : new String[] {"minecraft:swampland", "minecraft:mutated_swampland", "twilight:dark_forest_center"}) {
            Set<Integer> tones = new HashSet<>();
            for (int[] colour : colours(output, swamp)) tones.add(colour[0]);
            assertEquals(swamp, 2, tones.size());
        }
        assertEquals(0x6faa50, colours(output, "biomesoplenty:bayou")[0][0]);
        // Enchanted forest: blue rings around the grid centre 8,8,8: 255 at the centre, 0 four blocks out,
        // each with a flicker below 16.
        int[][] enchanted = colours(output, "twilight:enchanted_forest");
        assertEquals(0x00ff00, enchanted[2][0] & 0xffff00);
        assertTrue(Integer.toHexString(enchanted[2][0]), (enchanted[2][0] & 0xff) >= 239);
        assertTrue(Integer.toHexString(enchanted[3][0]), (enchanted[3][0] & 0xff) < 16);
    }

    @Test
    public void foliageColourOverrideThenModifierElseVanilla() throws Exception {
        String output = Start.client("--biome", "minecraft:plains,minecraft:swampland,biomesoplenty:bayou,twilight:dark_forest_center", "--pos", "0,64,0", "--ticks", "1");
        assertEquals(Biomes.field_76772_c.getFoliageColorAtPos(AT), colours(output, "minecraft:plains")[0][1]);
        assertEquals(0x6a7039, colours(output, "minecraft:swampland")[0][1]);
        assertEquals(0x8bdb67, colours(output, "biomesoplenty:bayou")[0][1]);
        assertEquals(0xf9821e, colours(output, "twilight:dark_forest_center")[0][1]);
    }

    @Test
    public void anotherModConfiguresItsBiomeThroughTheApi() throws Exception {
        // ApiTestMod: grass from a Color (alpha included), foliage from a supplier plus x through a modifier.
        String output = Start.client("--biome", "apitest:meadow", "--pos", "0,64,0", "5,64,0", "--ticks", "1");
        int[][] meadow = colours(output, "apitest:meadow");
        assertEquals(0xff123456, meadow[0][0]);
        assertEquals(0x100000, meadow[0][1]);
        assertEquals(0x100005, meadow[1][1]);
    }
}
