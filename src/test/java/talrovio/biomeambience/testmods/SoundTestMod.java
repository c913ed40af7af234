/*
 * Builds a test mod that constructs three biomes with soundtest ids in its constructor, then at
 * post-initialization registers two sound events and attaches ambience settings to the biomes.
 * BiomeAmbience.getProperties looks each biome up by mod id and name and returns an Optional, so a
 * biome without properties is skipped silently. The events are registered before the settings that
 * use them are applied.
 */
package talrovio.biomeambience.testmods;

import talrovio.biomeambience.BiomeAmbience;
import talrovio.biomeambience.api.ambient.ParticleEffectAmbience;
import talrovio.biomeambience.api.audio.AdditionalMoodSoundAmbience;
import talrovio.biomeambience.api.audio.MoodSoundAmbience;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A cave with an ambient loop, a glade with an extra mood sound at even odds and smoke at even odds, and a
 * biome whose mood sound has a negative search extent.
 */
@Mod(modid = "soundtest")
public class SoundTestMod {
    public SoundTestMod() {
        for (String name : new String[] {"cave", "glade", "broken"}) new Biome(new Biome.BiomeProperties("soundtest:" + name, 0.5F, 0.5F));
    }

    @Mod.EventHandler
    public void onPostInit(FMLPostInitializationEvent event) {
        // Each event is registered under its own resource location. PositionedSound returns
        // SoundHandler.field_147700_a for any event missing from SOUND_EVENTS, so an unregistered
        // event would play as that placeholder instead.
        SoundEvent loop = new SoundEvent(new ResourceLocation("soundtest:loop")), chirp = new SoundEvent(new ResourceLocation("soundtest:chirp"));
        ForgeRegistries.SOUND_EVENTS.register(loop.func_187503_a(), loop);
        ForgeRegistries.SOUND_EVENTS.register(chirp.func_187503_a(), chirp);
        BiomeAmbience.getProperties("soundtest", "cave").ifPresent(properties -> properties.setAmbientLoopSoundEvent(loop));
        BiomeAmbience.getProperties("soundtest", "glade").ifPresent(properties -> properties
                .setAdditionalAmbientMoodSound(new AdditionalMoodSoundAmbience(chirp, 0))
                .setParticleEffectAmbience(new ParticleEffectAmbience(EnumParticleTypes.SMOKE_NORMAL, 0.5F)));
        BiomeAmbience.getProperties("soundtest", "broken").ifPresent(properties -> properties
                .setAmbientLoopSoundEvent(new MoodSoundAmbience(SoundEvents.field_187674_a, 100, -1, 2)));
    }
}
