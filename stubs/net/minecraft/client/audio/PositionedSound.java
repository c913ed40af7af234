// Stand-in for Minecraft 1.12.2's PositionedSound: a sound event at a position, with volume and repeat flag.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class PositionedSound implements ISound {
    protected final SoundEvent event;
    /**
     * Unlike Minecraft's PositionedSound, this stub keeps no pitch, category or attenuation type.
     */
    protected float field_147662_b = 1F;
    protected float field_147660_d, field_147661_e, field_147658_f;
    protected boolean field_147659_g;
    protected int field_147665_h;

    protected PositionedSound(SoundEvent event) {
        this.event = event;
    }

    @Override
    public ResourceLocation func_147650_b() { return event.func_187503_a(); }

    @Override
    public SoundEvent func_184364_b() {
        return ForgeRegistries.SOUND_EVENTS.getKey(event) != null ? event : SoundHandler.field_147700_a;
    }
}
