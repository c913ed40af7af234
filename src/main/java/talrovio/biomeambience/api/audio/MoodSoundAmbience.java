package talrovio.biomeambience.api.audio;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

/**
 * This class is how the system decides what mood sound to play in the dark and how long the darkness has to last before it plays. The sound plays
 * behind a dark block found near the player once enough dark ticks have built up.
 */
@SideOnly(Side.CLIENT)
public final class MoodSoundAmbience
{
    /**
     * The cave ambience of vanilla: 6000 dark ticks, blocks searched up to 8 away, played 2 blocks beyond.
     */
    public static final MoodSoundAmbience LEGACY_CAVE_SETTINGS = new MoodSoundAmbience(SoundEvents.field_187674_a, 6000, 8, 2.0D);

    private final SoundEvent soundEvent;
    private final int tickDelay;
    private final int blockSearchExtent;
    private final double soundPositionOffset;

    /**
     * Creates a mood sound to play
     *
     * @param soundEvent          The sound to play
     * @param tickDelay           The number of dark ticks it takes for the sound to play
     * @param blockSearchExtent   How far from the player's eyes a block is sampled on each axis
     * @param soundPositionOffset How far beyond the sampled block the sound plays
     */
    public MoodSoundAmbience(@NotNull final SoundEvent soundEvent, final int tickDelay, final int blockSearchExtent, final double soundPositionOffset)
    {
        this.soundEvent = soundEvent;
        this.tickDelay = tickDelay;
        this.blockSearchExtent = blockSearchExtent;
        this.soundPositionOffset = soundPositionOffset;
    }

    public SoundEvent getSoundEvent()
    {
        return this.soundEvent;
    }

    public int getTickDelay()
    {
        return this.tickDelay;
    }

    public int getBlockSearchExtent()
    {
        return this.blockSearchExtent;
    }

    public double getSoundPositionOffset()
    {
        return this.soundPositionOffset;
    }

    @Override
    public String toString()
    {
        return "Tick Delay: " + this.tickDelay + ", Block Search Extent: " + this.blockSearchExtent + ", Offset: " + this.soundPositionOffset + ", Sound: " + ForgeRegistries.SOUND_EVENTS.getKey(this.soundEvent);
    }
}
