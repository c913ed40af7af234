/*
 * Test mod that creates a grove and a quiet biome in its constructor, then in post-init registers
 * a theme sound and gives the grove, the vanilla ocean and the quiet biome selectors that play it
 * 20 to 40 ticks apart and may replace other music. The quiet biome's selector has a predicate
 * that always refuses, so MusicTest expects no theme there.
 */
package talrovio.biomeambience.testmods;

import talrovio.biomeambience.BiomeAmbience;
import talrovio.biomeambience.api.audio.BackgroundMusicSelector;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Gives a grove and the vanilla ocean their own music (20 to 40 ticks between tracks, may replace), and a quiet
 * biome a selector whose predicate says no.
 */
@Mod(modid = "musictest")
public class MusicTestMod {
    public MusicTestMod() {
        new Biome(new Biome.BiomeProperties("musictest:grove", 0.7F, 0.8F));
        new Biome(new Biome.BiomeProperties("musictest:quiet", 0.5F, 0.5F));
    }

    @Mod.EventHandler
    public void onPostInit(FMLPostInitializationEvent event) {
        // The theme is registered under the key from func_187503_a before any selector uses it.
        SoundEvent theme = new SoundEvent(new ResourceLocation("musictest:theme"));
        ForgeRegistries.SOUND_EVENTS.register(theme.func_187503_a(), theme);
        // In the grove the replace flag lets the theme stop the game track as soon as the player
        // arrives.
        BiomeAmbience.getProperties("musictest", "grove").ifPresent(properties -> properties.setAdditionalAmbientMoodSound(new BackgroundMusicSelector(theme, 20, 40, true)));
        BiomeAmbience.getProperties("minecraft", "ocean").ifPresent(properties -> properties.setAdditionalAmbientMoodSound(new BackgroundMusicSelector(theme, 20, 40, true)));
        // This predicate refuses every situational selector, so the theme never plays in the quiet
        // biome.
        BiomeAmbience.getProperties("musictest", "quiet").ifPresent(properties -> properties.setAdditionalAmbientMoodSound(new BackgroundMusicSelector(theme, 20, 40, true, selector -> false)));
    }
}
