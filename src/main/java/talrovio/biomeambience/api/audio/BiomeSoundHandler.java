/*
 * Drives a biome's ambient audio for the local player, once per tick. Each update looks up the
 * biome at the player's position. When the biome changes, every looping biome sound starts fading
 * out, and the new biome's loop sound, if its properties give one, is started or reused and faded
 * in. The same update then builds up a moodiness value from dark blocks sampled near the player,
 * plays the biome's mood sound once that value reaches 1, and rolls the biome's additional mood
 * sound. Loop sounds are Sound instances that set their own volume each tick and mark themselves
 * done after fading out, and the handler then drops them from its map.
 */
package talrovio.biomeambience.api.audio;

import com.google.common.base.MoreObjects;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;

import java.util.Objects;
import java.util.Random;

import talrovio.biomeambience.BiomeAmbience;
import talrovio.biomeambience.api.BiomeProperties;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.init.Biomes;
import net.minecraft.util.ITickable;
import net.minecraft.util.ReportedException;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * It takes in your PlayerSP and the SoundHandler and handles the rest assuming the biome has a sound event to give.
 */
@SideOnly(Side.CLIENT)
public final class BiomeSoundHandler implements ITickable
{
    private final EntityPlayerSP player;
    private final SoundHandler soundHandler;
    private final BiomeProvider biomeProvider;
    private final Random random;
    /**
     * At most one loop sound per biome. An entry stays while its sound is still fading out, so
     * returning to that biome reuses it and fades it back in instead of starting a second copy.
     */
    private final Object2ObjectArrayMap<Biome, Sound> loopSounds = new Object2ObjectArrayMap<>();
    /**
     * Builds up in darkness and triggers the mood sound at 1.0. It is kept at or above zero.
     */
    private float moodiness;
    /**
     * Null until the first update, so the first tick always counts as a biome change and starts
     * that biome's loop sound.
     */
    private Biome previousBiome;

    /**
     * Static scratch position reused by every update for the biome lookup, so no position is
     * created per tick.
     */
    private static final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();

    /**
     * Uses the player's world for the random and the biome provider.
     *
     * @param player Main player instance
     * @param soundHandler The sound handler instance to use for playing sounds
     */
    public BiomeSoundHandler(final EntityPlayerSP player, final SoundHandler soundHandler)
    {
        this.player = player;
        // Shares the world's random when it has one, otherwise falls back to a fresh one.
        this.random = MoreObjects.firstNonNull(player.field_70170_p.field_73012_v, new Random());
        this.soundHandler = soundHandler;
        this.biomeProvider = player.field_70170_p.func_72959_q();
    }

    @Override
    public void func_73660_a()
    {
        // Drops loop sounds that have finished fading out and marked themselves done, before the
        // map is used for fading below.
        this.loopSounds.values().removeIf(MovingSound::func_147667_k);

        // Biome at the player's block, or the given default biome when the provider has none.
        final Biome biome = this.biomeProvider.func_180300_a(mpos.func_189535_a(this.player), Biomes.field_180279_ad);
        if (biome != this.previousBiome) {
            this.previousBiome = biome;
            // Fades out every current loop, including any for the new biome. The compute below
            // reverses that one with fadeIn.
            this.loopSounds.values().forEach(Sound::fadeOut);

            BiomeAmbience.getProperties(biome).flatMap(BiomeProperties::getAmbientLoopSoundEvent).ifPresent(event ->
            {
                loopSounds.compute(biome, (foundBiome, sound) ->
                {
                    if (sound == null)
                    {
                        // Only a newly made sound is handed to the sound handler, because a reused
                        // one is still playing.
                        sound = new Sound(event);
                        this.soundHandler.func_147682_a(sound);
                    }

                    sound.fadeIn();
                    return sound;
                });
            });
        }

        BiomeAmbience.getProperties(this.previousBiome).ifPresent(properties ->
        {
            properties.getAmbientMoodSound().ifPresent(ambient ->
            {
                try
                {
                    World world = player.field_70170_p;
                    // With an extent of 8 the width is 17, nextInt yields 0 to 16, and each offset
                    // ends up from -8 to 8 around the player's eyes.
                    int searchWidth = ambient.getBlockSearchExtent() * 2 + 1;

                    BlockPos blockpos = new BlockPos(
                            this.player.field_70165_t + this.random.nextInt(searchWidth) - ambient.getBlockSearchExtent(),
                            this.player.field_70163_u + this.player.func_70047_e() + this.random.nextInt(searchWidth) - ambient.getBlockSearchExtent(),
                            this.player.field_70161_v + this.random.nextInt(searchWidth) - ambient.getBlockSearchExtent()
                    );

                    int light = world.func_175642_b(EnumSkyBlock.SKY, blockpos);
                    // Sky light lowers moodiness slightly: light 15 takes 0.001 per tick.
                    // Otherwise block light 0 adds 1/tickDelay, so with a delay of 6000 it takes
                    // about 6000 dark samples to reach 1. Block light 1 leaves it unchanged and
                    // brighter block light lowers it.
                    if (light > 0) this.moodiness -= (light / 15f) * 0.001f;
                    else this.moodiness -= (world.func_175642_b(EnumSkyBlock.BLOCK, blockpos) - 1F) / ambient.getTickDelay();

                    if (this.moodiness >= 1.0F)
                    {
                        double x = blockpos.func_177958_n() + 0.5;
                        double y = blockpos.func_177956_o() + 0.5;
                        double z = blockpos.func_177952_p() + 0.5;
                        double x1 = x - this.player.field_70165_t;
                        double y1 = y - (this.player.field_70163_u + this.player.func_70047_e());
                        double z1 = z - this.player.field_70161_v;
                        double distance = MathHelper.func_76133_a(x1 * x1 + y1 * y1 + z1 * z1);
                        // The sound goes from the eyes towards the block centre, at its distance
                        // plus the offset, so a block 3 away with offset 2 plays 5 away.
                        double soundDistance = distance + ambient.getSoundPositionOffset();

                        PositionedSoundRecord instance = PositionedSoundRecord.func_184372_a(
                                ambient.getSoundEvent(),
                                (float) (this.player.field_70165_t + x1 / distance * soundDistance),
                                (float) (this.player.field_70163_u + this.player.func_70047_e() + y1 / distance * soundDistance),
                                (float) (this.player.field_70161_v + z1 / distance * soundDistance)
                        );

                        this.soundHandler.func_147682_a(instance);
                        // Reset so the next mood sound needs a full build-up again.
                        this.moodiness = 0.0F;
                    }
                    else
                    {
                        // Clamped so time spent in the light can't build up a negative amount that
                        // delays the next mood sound.
                        this.moodiness = Math.max(this.moodiness, 0.0F);
                    }
                }
                catch (Throwable ex) {
                    // Any failure becomes a crash report naming the biome, its properties, the
                    // current moodiness and the player.
                    CrashReport report = CrashReport.func_85055_a(ex, "Update Biome Sounds");
                    CrashReportCategory category = report.func_85058_a("Biome Details");
                    category.func_189529_a("Biome", () -> String.valueOf(ForgeRegistries.BIOMES.getKey(properties.getAssignedBiome())));
                    category.func_189529_a("Properties", properties::toString);
                    category.func_189529_a("Moodiness", () -> String.valueOf(this.moodiness));
                    category.func_189529_a("Player", this.player::func_70005_c_);
                    throw new ReportedException(report);
                }
            });

            properties.getAdditionalAmbientMoodSound().ifPresent(ambient ->
            {
                // The predicate is rolled every tick, so its chance applies per tick, and the
                // sound is not placed at a block.
                if (ambient.canPlay(this.random))
                {
                    this.soundHandler.func_147682_a(PositionedSoundRecord.func_184370_a(ambient.getSoundEvent()));
                }
            });
        });
    }

    @SideOnly(Side.CLIENT)
    public static class Sound extends MovingSound
    {
        /**
         * +1 while fading in, -1 while fading out, and 0 until either method is called.
         */
        private int fadeDirection;
        /**
         * Ticks into the fade. Volume is fade/40 clamped to 0 to 1, so a full fade takes 40 ticks.
         */
        private int fade;

        public Sound(SoundEvent event)
        {
            super(event, SoundCategory.AMBIENT);
            // Repeats with no delay, so the loop keeps playing until a fade-out finishes it.
            this.field_147659_g = true;
            this.field_147665_h = 0;
            this.field_147662_b = 1F;
        }

        @Override
        public void func_73660_a()
        {
            // Once fade has gone below zero the sound stops repeating and is marked done, which
            // the handler's removeIf then picks up.
            if (fade < 0)
            {
                this.field_147668_j = true;
                this.field_147659_g = false;
            }

            fade += fadeDirection;
            field_147662_b = MathHelper.func_76131_a(fade / 40.0f, 0.0f, 1.0f);
        }

        public void fadeOut()
        {
            // Caps fade at 40 so a sound that faded in long ago starts losing volume on the next
            // tick. From 40 it is marked done after about 42 ticks.
            fade = Math.min(fade, 40);
            fadeDirection = -1;
        }

        public void fadeIn()
        {
            // Lifts a negative fade to 0 so the fade-in starts from silence.
            fade = Math.max(0, fade);
            fadeDirection = 1;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Sound sound = (Sound) o;
            // Equality and the hash use only the fade state and not the sound event, so both
            // change as the sound ticks.
            return fadeDirection == sound.fadeDirection &&
                fade == sound.fade;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(fadeDirection, fade);
        }
    }
}
