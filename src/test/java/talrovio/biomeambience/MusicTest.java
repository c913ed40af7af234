/*
 * Starts the client in a child JVM with the given biomes, positions and tick counts, then reads
 * its log lines of the form "[tick] music type X" and "[tick] sound play/stop/end name". The
 * assertions tie the chosen situational music to the start flags, check that a selector's
 * predicate and the player's height in an ocean decide whether biome music plays, and time when
 * BetterMusicTicker starts, ends and replaces tracks.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job 7 through the client start: situational music and BetterMusicTicker. MusicTestMod's grove has its own
 * music, 20 to 40 ticks apart; a track lasts 200 ticks.
 */
public class MusicTest {
    /**
     * Scans the play lines for this sound in log order and returns the first tick greater than
     * after; throws with the whole log attached when there is none.
     */
    private static int playedAt(String output, String sound, int after) {
        Matcher matcher = Pattern.compile("\\[(\\d+)] sound play " + sound).matcher(output);
        while (matcher.find()) if (Integer.parseInt(matcher.group(1)) > after) return Integer.parseInt(matcher.group(1));
        throw new AssertionError(sound + " not played after " + after + ":\n" + output);
    }

    private static void assertBetween(int low, int value, int high) {
        // Both bounds are inclusive.
        assertTrue(value + " not in " + low + ".." + high, low <= value && value <= high);
    }

    @Test
    public void gameMusicStartsInASurvivalWorld() throws Exception {
        String output = Start.client("--biome", "minecraft:plains", "--ticks", "110");
        // Music type is GAME from tick 1, and the game track starts at tick 101.
        assertTrue(output, output.contains("[1] music type GAME"));
        assertTrue(output, output.contains("[101] sound play minecraft:music.game"));
    }

    @Test
    public void situationalMusicPicksCreditsEndBossCreativeOrGame() throws Exception {
        // Each row holds the expected music type, then the start arguments; with no biome the
        // client stays at MENU, and creative wins even over a grove that has its own music.
        String[][] cases = {
                {"MENU", "--ticks", "1"},
                {"CREDITS", "--credits", "--biome", "minecraft:plains", "--ticks", "1"},
                {"END", "--end", "--biome", "minecraft:plains", "--ticks", "1"},
                {"END_BOSS", "--end", "--boss", "--biome", "minecraft:plains", "--ticks", "1"},
                {"CREATIVE", "--creative", "--biome", "minecraft:plains", "--ticks", "1"},
                {"CREATIVE", "--creative", "--biome", "musictest:grove", "--ticks", "1"}};
        for (String[] situation : cases) {
            String output = Start.client(java.util.Arrays.copyOfRange(situation, 1, situation.length));
            // The trailing newline makes the match exact, so an END_BOSS line cannot satisfy the
            // END row.
            assertTrue(String.join(" ", situation) + "\n" + output, output.contains("[1] music type " + situation[0] + "\n"));
        }
    }

    @Test
    public void biomeMusicNeedsItsPredicateAndIsNotPlayedInWaterInAnOcean() throws Exception {
        // Expected result, biome, position: the quiet biome's predicate refuses, the ocean at y 60
        // refuses, and the ocean at y 64 plays.
        String[][] cases = {{"false", "musictest:quiet", "0,64,0"}, {"false", "minecraft:ocean", "0,60,0"}, {"true", "minecraft:ocean", "0,64,0"}};
        for (String[] situation : cases) {
            String output = Start.client("--biome", situation[1], "--pos", situation[2], "--ticks", "50");
            assertEquals(String.join(" ", situation) + "\n" + output, Boolean.parseBoolean(situation[0]), output.contains("sound play musictest:theme"));
        }
    }

    @Test
    public void tickerWaitsAtMostMaxDelayRestartsAfterATrackAndReplaces() throws Exception {
        String output = Start.client("--biome", "musictest:grove", "--ticks", "300");
        int first = playedAt(output, "musictest:theme", 0);
        // The first start at tick 41 is the 40-tick maximum counted from tick 1; a track lasts 200
        // ticks, so it ends at 241.
        assertTrue(output, first == 41 && output.contains("[241] sound end musictest:theme"));
        // The next start falls 21 to 41 ticks after that end, which is 262 to 282.
        assertBetween(262, playedAt(output, "musictest:theme", first), 282);

        // Each biome lasts the given tick count, so plains covers ticks 1 to 150 and the grove
        // starts at 151.
        output = Start.client("--biome", "minecraft:plains,musictest:grove", "--ticks", "150");
        assertTrue(output, output.contains("[151] sound stop minecraft:music.game"));
        // The grove's replacing selector stops the game track at tick 151 and starts its own
        // within ten ticks.
        assertBetween(151, playedAt(output, "musictest:theme", 0), 161);
    }
}
