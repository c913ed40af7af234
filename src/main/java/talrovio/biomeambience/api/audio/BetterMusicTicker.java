package talrovio.biomeambience.api.audio;

import java.util.Random;

import talrovio.biomeambience.api.IMinecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

@SideOnly(Side.CLIENT)
public final class BetterMusicTicker extends MusicTicker
{
    private final Random random = new Random();
    private final Minecraft minecraft;
    private ISound currentMusic;
    /**
     * Ticks left before the next track may start. The count only runs while no music is tracked,
     * and each start resets it.
     */
    private int nextSongDelay = 100;

    public BetterMusicTicker(@NotNull final Minecraft mcIn)
    {
        super(mcIn);
        this.minecraft = mcIn;
    }

    /**
     * This class is based off the Minecraft music ticker class. This is only a basic music ticker.
     * <p>
     * Stops the current music when the situational selector wants a different sound and may replace it, and starts the selected music once the delay has run out.
     */
    @Override
    public void func_73660_a()
    {
        // The Minecraft instance must implement IMinecraft, or this cast throws.
        final BackgroundMusicSelector musicSelector = ((IMinecraft)this.minecraft).getSituationalMusic();
        if (this.currentMusic != null)
        {
            // Sounds are compared by location. A different selector with the same sound keeps the
            // current track.
            if (!musicSelector.getSound().func_187503_a().equals(this.currentMusic.func_147650_b()) && musicSelector.replaceCurrentMusic())
            {
                this.minecraft.func_147118_V().func_147683_b(this.currentMusic);
                // After a forced switch the wait is short. With MENU's minimum of 20 it is 0 to 10
                // ticks.
                this.nextSongDelay = MathHelper.func_76136_a(this.random, 0, musicSelector.getMinDelay() / 2);
            }

            if (!this.minecraft.func_147118_V().func_147692_c(this.currentMusic))
            {
                this.currentMusic = null;
                // This keeps the shorter of the pending wait and a new draw between min and max
                // delay. A short wait set by a switch above is therefore not lengthened.
                this.nextSongDelay = Math.min(this.nextSongDelay, MathHelper.func_76136_a(this.random, musicSelector.getMinDelay(), musicSelector.getMaxDelay()));
            }
        }

        // Never wait longer than the selector's maximum delay
        this.nextSongDelay = Math.min(this.nextSongDelay, musicSelector.getMaxDelay());

        // The post-decrement starts the track on a tick where the counter is already 0 or below.
        if (this.currentMusic == null && this.nextSongDelay-- <= 0)
        {
            this.startPlaying(musicSelector);
        }
    }

    @Override
    public void func_181558_a(@NotNull final MusicType requestedMusicType)
    {
        // Assume that if the method is being called that it wants to change the music
        this.startPlaying(BackgroundMusicSelector.getSelectorFromMusicType(requestedMusicType));
    }

    /**
     * Plays the music based on what is determined (Delay and Type)
     *
     * @param selector  The music to play
     */
    public void startPlaying(final BackgroundMusicSelector selector)
    {
        this.currentMusic = PositionedSoundRecord.func_184370_a(selector.getSound());

        if (this.currentMusic.func_184364_b() != SoundHandler.field_147700_a)
        {
            this.minecraft.func_147118_V().func_147682_a(this.currentMusic);
        }

        // This stops the countdown during playback. The update loop replaces it with a real delay
        // once the track ends.
        this.nextSongDelay = Integer.MAX_VALUE;
    }

    /**
     * Stops the current music. Adds 100 ticks to the delay after it is stopped
     */
    public void stopPlaying()
    {
        if (this.currentMusic != null)
        {
            this.minecraft.func_147118_V().func_147683_b(this.currentMusic);
            this.currentMusic = null;
        }

        // The next update clamps this to the selector's maximum delay; a delay of Integer.MAX_VALUE stays there.
        this.nextSongDelay = (int) Math.min(this.nextSongDelay + 100L, Integer.MAX_VALUE);
    }

    /**
     * Checks if the music playing is the music given
     *
     * @param selector  The music to compare
     * @return If the music being played is the music given
     */
    public boolean isPlayingMusic(final BackgroundMusicSelector selector)
    {
        // Only the sound location is compared. Any selector sharing the sound counts as playing.
        return this.currentMusic != null && selector.getSound().func_187503_a().equals(this.currentMusic.func_147650_b());
    }
}
