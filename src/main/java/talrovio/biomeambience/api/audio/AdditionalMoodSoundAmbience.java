package talrovio.biomeambience.api.audio;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

/**
 * This class is how the system decides what and how to randomly play an ambient mood sound based on chance. There can only be one sound instance to each instance that is defined to be played
 * when used. When using predicate chance conditions returning {@code true} allows the sound to be played and returning {@code false} prevents the sound from being played.
 */
@SideOnly(Side.CLIENT)
public final class AdditionalMoodSoundAmbience
{
    private final SoundEvent soundEvent;
    private final Predicate<Random> predicate;

    /**
     * Creates an additional ambient mood sound to play
     *
     * @param soundEvent The sound to play
     * @param maxChance  The sound plays when a random int is not above this value
     */
    public AdditionalMoodSoundAmbience(@NotNull final SoundEvent soundEvent, final int maxChance)
    {
        this(soundEvent, random -> random.nextInt() <= maxChance);
    }

    /**
     * Creates an additional ambient mood sound to play
     *
     * @param soundEvent The sound to play
     * @param predicate  The condition for the sound to be played
     *
     * @see Predicate
     */
    public AdditionalMoodSoundAmbience(@NotNull final SoundEvent soundEvent, final Predicate<Random> predicate)
    {
        // Neither argument is checked here. A null predicate only fails when canPlay is called.
        this.soundEvent = soundEvent;
        this.predicate = predicate;
    }

    /**
     * Gets the sound event that this entry will define
     *
     * @return the sound event to play
     */
    public SoundEvent getSoundEvent()
    {
        return this.soundEvent;
    }

    /**
     * If the biome is able to play this sound
     *
     * @param random A random instance
     *
     * @return If the biome is able to play
     */
    public boolean canPlay(final Random random)
    {
        // The predicate is evaluated on each call. BiomeSoundHandler calls this on every update,
        // so any chance it encodes applies per tick.
        return this.predicate.test(random);
    }
}
