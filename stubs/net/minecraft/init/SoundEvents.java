// Stand-in for Minecraft 1.12.2's SoundEvents: the vanilla sounds the mod uses, registered by name.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent field_187674_a = register("ambient.cave");
    public static final SoundEvent field_187667_dA = register("music.end");
    public static final SoundEvent field_187669_dB = register("music.game");
    public static final SoundEvent field_187671_dC = register("music.menu");
    public static final SoundEvent field_187792_dx = register("music.creative");
    public static final SoundEvent field_187794_dy = register("music.credits");
    public static final SoundEvent field_187796_dz = register("music.dragon");

    /**
     * Creates and registers each event, whereas the game's SoundEvents only looks events up in the
     * registry and throws when one is missing.
     */
    private static SoundEvent register(String name) {
        SoundEvent event = new SoundEvent(new ResourceLocation(name));
        ForgeRegistries.SOUND_EVENTS.register(event.func_187503_a(), event);
        return event;
    }
}
