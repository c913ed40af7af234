// Stand-in for Minecraft 1.12.2's SoundEvent.
package net.minecraft.util;

/**
 * Unlike Forge's SoundEvent, this stub carries no registry name.
 */
public class SoundEvent {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) { this.soundName = soundName; }

    public ResourceLocation func_187503_a() { return soundName; }
}
