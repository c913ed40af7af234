// Stand-in for Minecraft 1.12.2's ISound.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public interface ISound {
    ResourceLocation func_147650_b();

    /** The sound event to play, or SoundHandler.field_147700_a when none is registered under its name. */
    SoundEvent func_184364_b();
}
