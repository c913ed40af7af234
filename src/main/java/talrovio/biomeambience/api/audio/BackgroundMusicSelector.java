package talrovio.biomeambience.api.audio;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * If want to implement your own minimal music selector this is what is used for it. It
 * determines what music to play and when based on the min and max ticks to wait in between music playing.
 */
@SideOnly(Side.CLIENT)
public final class BackgroundMusicSelector
{
    /**
     * Delays are in ticks. MENU waits 20 to 600 ticks between tracks and may cut in over other
     * music. The game selectors wait 12000 to 24000 ticks, which is 10 to 20 minutes at 20 ticks
     * per second.
     */
    public static final BackgroundMusicSelector MENU = new BackgroundMusicSelector(SoundEvents.field_187671_dC, 20, 600, true);
    public static final BackgroundMusicSelector CREATIVE = new BackgroundMusicSelector(SoundEvents.field_187792_dx, 12000, 24000, false);
    /**
     * A zero for both bounds lets these tracks start as soon as nothing is playing.
     */
    public static final BackgroundMusicSelector CREDITS = new BackgroundMusicSelector(SoundEvents.field_187794_dy, 0, 0, true);
    public static final BackgroundMusicSelector END_BOSS = new BackgroundMusicSelector(SoundEvents.field_187796_dz, 0, 0, true);
    public static final BackgroundMusicSelector END = new BackgroundMusicSelector(SoundEvents.field_187667_dA, 6000, 24000, true);
    /**
     * GAME has the same delays and replace flag as CREATIVE. Only the sound differs, and that is
     * what lets equals tell them apart.
     */
    public static final BackgroundMusicSelector GAME = createDefaultMusicSelector(SoundEvents.field_187669_dB);

    private final SoundEvent soundEvent;
    private final int minDelay;
    private final int maxDelay;
    private final boolean replaceCurrentMusic;
    private final Predicate<BackgroundMusicSelector> predicate;

    // Maps the vanilla music types to the matching selectors
    public static BackgroundMusicSelector getSelectorFromMusicType(final MusicTicker.MusicType type)
    {
        // Constants not listed fall back to GAME. A null type throws from the switch.
        switch (type)
        {
            case MENU:
                return MENU;
            case GAME:
                return GAME;
            case CREATIVE:
                return CREATIVE;
            case CREDITS:
                return CREDITS;
            case END_BOSS:
                return END_BOSS;
            case END:
                return END;
            default:
                return GAME;
        }
    }

    /**
     * Matching is by reference. A separate selector that equals one of the constants still maps to
     * GAME.
     */
    public static MusicTicker.MusicType getTypeFromSelector(final BackgroundMusicSelector selector)
    {
        if (selector == MENU)
        {
            return MusicTicker.MusicType.MENU;
        }

        if (selector == GAME)
        {
            return MusicTicker.MusicType.GAME;
        }

        if (selector == CREATIVE)
        {
            return MusicTicker.MusicType.CREATIVE;
        }

        if (selector == CREDITS)
        {
            return MusicTicker.MusicType.CREDITS;
        }

        if (selector == END_BOSS)
        {
            return MusicTicker.MusicType.END_BOSS;
        }

        if (selector == END)
        {
            return MusicTicker.MusicType.END;
        }

        // Do not care about unofficial music type
        return MusicTicker.MusicType.GAME;
    }

    public static BackgroundMusicSelector createDefaultMusicSelector(final SoundEvent soundEvent)
    {
        // This uses the same 12000 to 24000 tick wait as the vanilla game music and never replaces
        // a playing track.
        return new BackgroundMusicSelector(soundEvent, 12000, 24000, false);
    }

    /**
     * Creates an music selector that has a predicate that always returns true concerning when the music can be played
     *
     * @param soundEvent           The sound to play
     * @param minDelay             The minimum number of ticks to wait in-between music
     * @param maxDelay             The maximum number of ticks to wait in-between music
     * @param replaceCurrentMusic  If the music can replace the currently playing music
     */
    public BackgroundMusicSelector(final SoundEvent soundEvent, final int minDelay, final int maxDelay, final boolean replaceCurrentMusic)
    {
        // The default predicate ignores its argument and always allows playback.
        this(soundEvent, minDelay, maxDelay, replaceCurrentMusic, obj -> true);
    }

    /**
     * @param soundEvent           The sound to play
     * @param minDelay             The minimum number of ticks to wait in-between music
     * @param maxDelay             The maximum number of ticks to wait in-between music
     * @param replaceCurrentMusic  If the music can replace the currently playing music
     * @param predicate            When the music is able to be played
     *
     * @see Predicate
     */
    public BackgroundMusicSelector(final SoundEvent soundEvent, final int minDelay, final int maxDelay, final boolean replaceCurrentMusic, final Predicate<BackgroundMusicSelector> predicate)
    {
        this.soundEvent = soundEvent;
        // minDelay is not checked against maxDelay. BetterMusicTicker draws random waits between
        // the two.
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.replaceCurrentMusic = replaceCurrentMusic;
        this.predicate = predicate;
    }

    public boolean shouldExecute(final BackgroundMusicSelector situationalMusic)
    {
        // Only the predicate decides here. The delays and the replace flag are not consulted.
        return this.predicate.test(situationalMusic);
    }

    public SoundEvent getSound()
    {
        return this.soundEvent;
    }

    /**
     * @return the minimum number of ticks to wait in-between music
     */
    public int getMinDelay()
    {
        return this.minDelay;
    }

    /**
     * @return the maximum number of ticks to wait in-between music
     */
    public int getMaxDelay()
    {
        return this.maxDelay;
    }

    /**
     * @return if the music can replace the currently playing music
     */
    public boolean replaceCurrentMusic()
    {
        return this.replaceCurrentMusic;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        // The predicate is left out of equality and the hash. Selectors that differ only in when
        // they may play are equal.
        final BackgroundMusicSelector that = (BackgroundMusicSelector)o;
        return this.getMinDelay() == that.getMinDelay()
               && this.getMaxDelay() == that.getMaxDelay()
               && this.replaceCurrentMusic == that.replaceCurrentMusic
               && Objects.equals(this.getSound(), that.getSound());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.getSound(), this.getMinDelay(), this.getMaxDelay(), this.replaceCurrentMusic);
    }

    @Override
    public String toString()
    {
        return "Min Delay: " + this.minDelay + ", Max Delay: " + this.maxDelay + ", Sound: " + ForgeRegistries.SOUND_EVENTS.getKey(this.soundEvent) + ", Replace: " + this.replaceCurrentMusic;
    }
}
