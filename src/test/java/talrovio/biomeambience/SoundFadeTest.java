/*
 * Drives BiomeSoundHandler.Sound by hand through fadeIn, fadeOut and func_73660_a, counting ticks
 * until func_147667_k reports it done. The assertions show that fade-out time depends on how far
 * the fade-in got, with a cap once the level is full, and that fadeIn after silence returns to the
 * state of a fresh fade-in.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;

import talrovio.biomeambience.api.audio.BiomeSoundHandler;

import org.junit.Test;

/**
 * BiomeSoundHandler.Sound's fade rules, in this JVM: the ticks from a fade-out until the sound is done.
 */
public class SoundFadeTest {
    private static int ticksUntilDone(BiomeSoundHandler.Sound sound) {
        int ticks = 0;
        // Counts update calls until the sound reports done, so a sound that is already done gives
        // 0.
        for (; !sound.func_147667_k(); ticks++) sound.func_73660_a();
        return ticks;
    }

    private static BiomeSoundHandler.Sound fadedIn(int ticks) {
        BiomeSoundHandler.Sound sound = new BiomeSoundHandler.Sound(null);
        sound.fadeIn();
        for (int i = 0; i < ticks; i++) sound.func_73660_a();
        return sound;
    }

    @Test
    public void fadeOutStartsFromFullLevelAtMostAndFadeInAfterSilenceRestartsFromZero() {
        BiomeSoundHandler.Sound sound = fadedIn(60);
        sound.fadeOut();
        // Sixty ticks of fade-in take 42 ticks to finish.
        assertEquals(42, ticksUntilDone(sound));

        sound = fadedIn(10);
        sound.fadeOut();
        // Only ten ticks of fade-in take 12, so a shorter fade-in gives a shorter fade-out.
        assertEquals(12, ticksUntilDone(sound));

        sound = fadedIn(3);
        sound.fadeOut();
        for (int i = 0; i < 4; i++) sound.func_73660_a();
        sound.fadeIn();
        // Three ticks in and four out leave the sound silent, so fadeIn makes it equal to a fresh
        // fade-in with no ticks run.
        assertEquals(fadedIn(0), sound);
    }
}
