/*
 * Checks in this JVM how BackgroundMusicSelector converts to and from vanilla MusicType, how its
 * predicate decides whether it applies, and how BetterMusicTicker reacts to func_181558_a and
 * stopPlaying. The ticker is driven by hand through func_73660_a on a Game whose situational music
 * is always GAME, so every tick count in the assertions comes from the ticker alone.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import talrovio.biomeambience.api.IMinecraft;
import talrovio.biomeambience.api.audio.BackgroundMusicSelector;
import talrovio.biomeambience.api.audio.BetterMusicTicker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker.MusicType;
import net.minecraft.init.SoundEvents;

import org.junit.Test;

/**
 * BackgroundMusicSelector's rules and BetterMusicTicker's calls that the game loop does not make, in this JVM.
 */
public class MusicSelectionTest {
    /** A game whose situational music is GAME, as MixinMinecraft gives the real one. */
    static class Game extends Minecraft implements IMinecraft {
        @Override
        public BackgroundMusicSelector getSituationalMusic() { return BackgroundMusicSelector.GAME; }
    }

    @Test
    public void musicTypesMapBothWaysAndUnofficialSelectorsAreGame() {
        for (MusicType type : MusicType.values()) {
            // Every type survives the round trip except NETHER, which comes back as GAME.
            assertEquals(type == MusicType.NETHER ? MusicType.GAME : type, BackgroundMusicSelector.getTypeFromSelector(BackgroundMusicSelector.getSelectorFromMusicType(type)));
        }
        BackgroundMusicSelector game = BackgroundMusicSelector.createDefaultMusicSelector(SoundEvents.field_187669_dB);
        // A default selector built from this sound is equal to the GAME constant, and it is not
        // equal to CREATIVE.
        assertEquals(BackgroundMusicSelector.GAME, game);
        // A selector that matches no vanilla constant maps back to MusicType.GAME.
        assertEquals(MusicType.GAME, BackgroundMusicSelector.getTypeFromSelector(new BackgroundMusicSelector(SoundEvents.field_187671_dC, 20, 600, true)));
        assertNotEquals(BackgroundMusicSelector.CREATIVE, game);
        // The predicate receives the situational selector; this one accepts END and nothing else.
        BackgroundMusicSelector endOnly = new BackgroundMusicSelector(null, 0, 0, false, selector -> selector == BackgroundMusicSelector.END);
        assertTrue(endOnly.shouldExecute(BackgroundMusicSelector.END));
        assertFalse(endOnly.shouldExecute(BackgroundMusicSelector.GAME));
    }

    @Test
    public void playMusicStartsAtOnceAndStopPlayingWaitsHundredTicksMore() {
        Game game = new Game();
        BetterMusicTicker ticker = new BetterMusicTicker(game);
        ticker.func_181558_a(MusicType.END_BOSS);
        // Right after func_181558_a the ticker counts as playing for a fresh selector that has
        // different delays and replace flag, but not for END.
        assertTrue(ticker.isPlayingMusic(new BackgroundMusicSelector(SoundEvents.field_187796_dz, 1, 2, false)));
        assertFalse(ticker.isPlayingMusic(BackgroundMusicSelector.END));
        ticker.stopPlaying();
        // After stopPlaying the ticker no longer counts as playing END_BOSS.
        assertFalse(ticker.isPlayingMusic(BackgroundMusicSelector.END_BOSS));

        ticker = new BetterMusicTicker(game);
        ticker.stopPlaying();
        // On a new ticker stopped at once, 200 hand-driven ticks pass with nothing playing, and
        // GAME starts on tick 201.
        for (int tick = 0; tick < 200; tick++) ticker.func_73660_a();
        assertFalse(ticker.isPlayingMusic(BackgroundMusicSelector.GAME));
        ticker.func_73660_a();
        assertTrue(ticker.isPlayingMusic(BackgroundMusicSelector.GAME));
    }
}
