/*
 * Checks BiomeProperties without starting the game: each test builds fresh properties for one
 * shared biome, calls setters and compares what the getters, toString, equals and hashCode return.
 * The assertions pin down which setters throw NullPointerException on null, which overload writes
 * which slot, that a supplier overload is read when the setter runs, and that Integer.MIN_VALUE
 * given as a colour means unset.
 */
package talrovio.biomeambience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.atomic.AtomicInteger;

import talrovio.biomeambience.api.BiomeProperties;
import talrovio.biomeambience.api.audio.BackgroundMusicSelector;
import talrovio.biomeambience.api.audio.MoodSoundAmbience;

import net.minecraft.world.biome.Biome;

import org.junit.Test;

/**
 * The API's own rules, in this JVM.
 */
public class BiomePropertiesTest {
    /**
     * One biome serves every test, but each test makes its own BiomeProperties, so setter calls in
     * one test cannot change what another sees.
     */
    private static final Biome BIOME = new Biome(new Biome.BiomeProperties("propertiestest:field", 0.5F, 0.5F));

    @Test
    public void settersChainAndRejectNullWhereTheyCheck() {
        BiomeProperties properties = new BiomeProperties(BIOME);
        // Both setters return the receiver, so the chain ends on the very instance that was
        // created.
        assertSame(properties, properties.setGrassColorModifier((x, y, z, color) -> color).setFoliageColorOverride(1));
        // Each of these setters must throw NullPointerException on null; if one accepts null, the
        // AssertionError raised inside the try is not caught by this catch, so it escapes and
        // fails the test.
        for (Runnable setter : new Runnable[] {() -> properties.setGrassColorModifier(null), () -> properties.setParticleEffectAmbience(null),
                () -> properties.setAmbientLoopSoundEvent((MoodSoundAmbience) null)}) {
            try {
                setter.run();
                throw new AssertionError("null accepted");
            } catch (NullPointerException expected) {
            }
        }
        // Unlike the three setters above, the temperature modifier takes null as a reset: set one,
        // then null, and the getter is empty again.
        properties.setTemperatureModifier((pos, temperature) -> temperature);
        properties.setTemperatureModifier(null);
        assertFalse(properties.getTemperatureModifier().isPresent());
    }

    @Test
    public void overloadsStoreWhereTheirCommentsSay() {
        BiomeProperties properties = new BiomeProperties(BIOME);
        // A null sound is enough here, because only the object itself reaches the assertions and
        // its toString is never called.
        MoodSoundAmbience mood = new MoodSoundAmbience(null, 10, 2, 1);
        // A MoodSoundAmbience goes to the mood-sound slot and a selector goes to the music slot;
        // the asserts below also check that the slots named by the setters stay empty.
        properties.setAmbientLoopSoundEvent(mood).setAdditionalAmbientMoodSound(BackgroundMusicSelector.END);
        assertEquals(Optional.of(mood), properties.getAmbientMoodSound());
        assertFalse(properties.getAmbientLoopSoundEvent().isPresent());
        assertEquals(Optional.of(BackgroundMusicSelector.END), properties.getBackgroundMusicSelector());
        assertFalse(properties.getAdditionalAmbientMoodSound().isPresent());

        AtomicInteger supplied = new AtomicInteger(0x123456);
        properties.setGrassColorOverride(supplied::get).setFoliageColorOverride(new Color(255, 0, 0));
        // The supplier was read when the setter ran, so setting its source to 0 now leaves the
        // stored grass colour at 0x123456.
        supplied.set(0);
        assertEquals(OptionalInt.of(0x123456), properties.getGrassColorOverride());
        // A Color keeps its alpha: opaque red has alpha 255, giving 0xffff0000.
        assertEquals(OptionalInt.of(0xffff0000), properties.getFoliageColorOverride());
    }

    @Test
    public void unsetOverridesAreEmptyAndPrintedAsNone() {
        BiomeProperties properties = new BiomeProperties(BIOME);
        assertFalse(properties.getGrassColorOverride().isPresent());
        // Integer.MIN_VALUE passed as a colour leaves the override unset, so the getter is empty.
        assertFalse(properties.setFoliageColorOverride(Integer.MIN_VALUE).getFoliageColorOverride().isPresent());
        assertTrue(properties.toString(), properties.toString().contains("GrassColorOverride=none, FoliageColorOverride=none"));
        // Fresh properties start with the legacy cave settings as their mood sound, so toString
        // shows 6000, 8 and 2.0 followed by the sound's registry key.
        assertTrue(properties.toString(), properties.toString().contains("AmbientMoodSound=Tick Delay: 6000, Block Search Extent: 8, Offset: 2.0, Sound: minecraft:ambient.cave"));
        assertTrue(properties.setGrassColorOverride(42).toString().contains("GrassColorOverride=42"));
    }

    @Test
    public void equalsAndHashCodeAgree() {
        BiomeProperties first = new BiomeProperties(BIOME), second = new BiomeProperties(BIOME);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        // A single differing grass override breaks equality; setting the same value on the first
        // one makes the hashes agree again.
        second.setGrassColorOverride(7);
        assertNotEquals(first, second);
        first.setGrassColorOverride(7);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
