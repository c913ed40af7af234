/*
 * Starts the dedicated server with biomes and positions and parses every "temperature biome at
 * pos: value" line into a list in log order. One test checks that the frozen ocean's modifier
 * gives warm patches along a row, and the other checks that temperature holds up to y 64 and falls
 * by a set amount above it.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job 6 through the dedicated-server start: the temperature modifier, then the fall with height.
 */
public class TemperatureTest {
    private static List<Float> temperatures(String output) {
        List<Float> temperatures = new ArrayList<>();
        // Takes the value after the colon from each temperature line; the assertion keeps an empty
        // result from passing.
        Matcher matcher = Pattern.compile("temperature \\S+ at \\S+: (\\S+)").matcher(output);
        while (matcher.find()) temperatures.add(Float.parseFloat(matcher.group(1)));
        assertTrue(output, !temperatures.isEmpty());
        return temperatures;
    }

    @Test
    public void frozenOceanHasWarmerPatches() throws Exception {
        List<String> args = new ArrayList<>();
        args.add("--pos");
        // This gives 200 positions along one row, at odd x from 1 to 399.
        for (int x = 1; x < 400; x += 2) args.add(x + ",64,5");
        args.add("--biome");
        args.add("minecraft:frozen_ocean");
        List<Float> row = temperatures(Start.server(args.toArray(new String[0])));
        int warm = 0, changes = 0;
        for (int i = 0; i < row.size(); i++) {
            // Only 0.2 and 0.0 may appear.
            assertTrue(row.get(i).toString(), row.get(i) == 0.2F || row.get(i) == 0.0F);
            if (row.get(i) == 0.2F) warm++;
            if (i > 0 && !row.get(i).equals(row.get(i - 1))) changes++;
        }
        // Between 20 and 180 warm spots out of 200, with 2 to 39 changes, means patches rather
        // than one value or a change at every block.
        assertTrue("warm " + warm, warm > 20 && warm < 180);
        assertTrue("changes " + changes, changes > 1 && changes < 40);
    }

    @Test
    public void temperatureFallsAboveY64AndStaysWithoutModifier() throws Exception {
        // With two biomes and three positions each, entries 0 to 2 are plains and entries 3 to 5
        // are frozen ocean.
        List<Float> column = temperatures(Start.server("--biome", "minecraft:plains,minecraft:frozen_ocean", "--pos", "21,30,5", "21,64,5", "21,124,5"));
        // At y 30 and at y 64 plains keeps its base 0.8, so there is no fall at or below 64.
        assertEquals(0.8F, column.get(0), 0);
        assertEquals(0.8F, column.get(1), 0);
        // (noise * 4 + 60) * 0.05 / 30 lower, the noise being within -1..1.
        assertEquals(0.1F, column.get(1) - column.get(2), 0.007F);
        // With the noise at its limits the drop is 0.0933 to 0.1067, inside 0.1 ± 0.007; the
        // frozen ocean drops the same amount between y 64 and y 124.
        assertEquals(0.1F, column.get(4) - column.get(5), 0.007F);
    }
}
