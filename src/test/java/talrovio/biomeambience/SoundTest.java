/*
 * Starts the client with SoundTestMod's biomes and counts or matches log lines for sounds and
 * particles. The tests cover how the loop sound's volume rises and falls as the player moves
 * between biomes, when and where the cave mood sound plays, the crash report written when mood
 * sampling fails, and how often the chance-based chirp sound and smoke particles appear.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Jobs 8 to 11 through the client start, with SoundTestMod's biomes.
 */
public class SoundTest {
    private static int count(String output, String regex) {
        // Counts every match of the regex in the log; matches do not overlap.
        Matcher matcher = Pattern.compile(regex).matcher(output);
        int count = 0;
        while (matcher.find()) count++;
        return count;
    }

    @Test
    public void loopSoundFadesInOutAndTurnsAroundOnReentry() throws Exception {
        // 20 ticks each: in the cave 1..60, out 61..80, back in 81..100, out from 101.
        String output = Start.client("--biome", "soundtest:cave,soundtest:cave,soundtest:cave,minecraft:plains,soundtest:cave,minecraft:plains,minecraft:plains,minecraft:plains", "--ticks", "20");
        // The loop sound is played once only: entering the cave again turns the fading sound
        // around instead of starting a new one.
        assertEquals(output, 1, count(output, "sound play soundtest:loop"));
        // Volume moves 0.025 a tick: 40 ticks to reach full, 20 ticks out leaves 0.500, 20 ticks
        // back restores 1.000, and 40 ticks of fading from tick 101 reach 0.000 at 140, with the
        // end two ticks later.
        for (String line : new String[] {"[1] sound volume soundtest:loop 0.025", "[40] sound volume soundtest:loop 1.000", "[80] sound volume soundtest:loop 0.500",
                "[100] sound volume soundtest:loop 1.000", "[140] sound volume soundtest:loop 0.000", "[142] sound end soundtest:loop"}) {
            assertTrue(line + "\n" + output, output.contains(line + "\n"));
        }
    }

    @Test
    public void moodSoundPlaysBeyondADarkBlockAfterTheDelayAndNeverInSkyLight() throws Exception {
        // At y 30 under plains, darkness builds every tick, so the cave sound should play near
        // tick 6000 and again near 12000, each within 5 ticks.
        String output = Start.client("--biome", "minecraft:plains", "--pos", "0,30,0", "--ticks", "12100");
        Matcher played = Pattern.compile("\\[(\\d+)] sound play minecraft:ambient.cave at (\\S+),(\\S+),(\\S+)").matcher(output);
        for (int time = 1; time <= 2; time++) {
            assertTrue(output, played.find());
            assertEquals(6000 * time, Integer.parseInt(played.group(1)), 5);
            // Distance is measured from the eye, 31.62, and the block centre; a sample within 8
            // blocks on each axis, pushed 2 blocks further, stays above 2 and below 17.
            double x = Double.parseDouble(played.group(2)) - 0.5, y = Double.parseDouble(played.group(3)) - 31.62, z = Double.parseDouble(played.group(4)) - 0.5;
            double distance = Math.sqrt(x * x + y * y + z * z);
            assertTrue("distance " + distance, distance > 2 && distance < 17);
        }
        // No third play happens inside 12100 ticks.
        assertFalse(output, played.find());
        // At y 100, in sky light, no cave sound plays in 7000 ticks, more than the 6000-tick
        // delay.
        assertFalse(Start.client("--biome", "minecraft:plains", "--pos", "0,100,0", "--ticks", "7000").contains("ambient.cave"));
    }

    @Test
    public void failedMoodSamplingEndsInACrashReportWithTheBiomeDetails() throws Exception {
        // The broken biome's negative search extent makes sampling throw IllegalArgumentException,
        // and the crash report lists the biome, its properties, a moodiness of 0.0 and the player.
        String output = Start.client("--biome", "soundtest:broken", "--ticks", "3");
        for (String line : new String[] {"Description: Update Biome Sounds", "java.lang.IllegalArgumentException", "-- Biome Details --", "\tBiome: soundtest:broken",
                "\tProperties: BiomeProperties{", "Block Search Extent: -1", "\tMoodiness: 0.0", "\tPlayer: Player"}) {
            assertTrue(line + "\n" + output, output.contains(line));
        }
    }

    @Test
    public void additionalMoodSoundRollsItsChanceEachTick() throws Exception {
        int played = count(Start.client("--biome", "soundtest:glade", "--ticks", "200"), "sound play soundtest:chirp");
        // The chirp is rolled each of the 200 ticks; the bounds leave room for random spread
        // around 100 plays.
        assertTrue("played " + played, played > 70 && played < 130);
    }

    @Test
    public void particlesSpawnInNonFullBlocksAtTheirProbability() throws Exception {
        // 20 spots a tick within 15 blocks of y 70, 45 / 256 of them in the stone below y 64; chance 0.5.
        String output = Start.client("--biome", "soundtest:glade", "--pos", "0,70,0", "--ticks", "100");
        // 2000 spots over 100 ticks, with 45/256 of them in stone, leave about 1648 that can
        // spawn; half of that is about 824, inside 720 to 930.
        int spawned = count(output, "particle smoke at ");
        assertTrue("spawned " + spawned, spawned > 720 && spawned < 930);
        // The regex matches a y whose integer part is 0 to 63, so no smoke may appear in the
        // stone.
        assertEquals(output, 0, count(output, "particle smoke at [^,]+,([0-5]?\\d|6[0-3])\\."));
    }
}
