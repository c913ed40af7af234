/*
 * Starts the client, the dedicated server and a client without Mixin on the class path, then
 * checks the log for Mixin's messages and for one value each side prints. On the client the grass
 * colour shows whether the proxy ran; on the server the temperature line shows the server proxy
 * ran.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.ColorizerGrass;

import org.junit.Test;

/**
 * Jobs 1 and 2: the coremod brings Mixin up, the side's mixins apply and post-init hands work to the proxy.
 */
public class StartTest {
    /**
     * The five mixins the client must apply; the dedicated server is expected to apply
     * server.MixinBiome and none of the client ones.
     */
    private static final String[] CLIENT_MIXINS = {"server.MixinBiome", "client.MixinBiome", "client.MixinMinecraft", "client.MixinEntityPlayerSP", "client.MixinWorldClient"};

    @Test
    public void clientAppliesAllMixinsAndRunsTheClientProxyOnTheGameThread() throws Exception {
        String output = Start.client("--biome", "minecraft:roofed_forest", "--ticks", "1");
        assertTrue(output, output.contains("Found valid Mixin framework"));
        for (String mixin : CLIENT_MIXINS) assertTrue(mixin, output.contains("Mixing " + mixin + " from mixins.biomeambience.json"));
        // The grass differs from the colorizer value that the run without Mixin prints, so the
        // client's recolour took effect.
        assertNotEquals(ColorizerGrass.func_77480_a(0.7, 0.8), ColourTest.colours(output, "minecraft:roofed_forest")[0][0]);
    }

    @Test
    public void dedicatedServerAppliesTheCommonMixinAndRunsTheServerProxy() throws Exception {
        String output = Start.server("--biome", "minecraft:frozen_ocean", "--pos", "0,64,0");
        assertTrue(output, output.contains("Mixing server.MixinBiome from mixins.biomeambience.json"));
        // No client-side mixin may be applied on the dedicated server.
        assertFalse(output, output.contains("Mixing client."));
        assertTrue(output, output.contains("temperature minecraft:frozen_ocean at 0,64,0: 0.2"));
    }

    @Test
    public void withoutMixinTheSettingsAreIgnoredAndPostInitDoesNothing() throws Exception {
        String output = Start.run("FMLTweaker", false, "--biome", "minecraft:roofed_forest", "--ticks", "1");
        assertTrue(output, output.contains("No Mixin framework was detected, all biome ambience settings will be ignored."));
        // Without Mixin the grass equals that colorizer value, so nothing changed it.
        assertEquals(ColorizerGrass.func_77480_a(0.7, 0.8), ColourTest.colours(output, "minecraft:roofed_forest")[0][0]);
    }
}
