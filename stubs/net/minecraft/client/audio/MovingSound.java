// Stand-in for Minecraft 1.12.2's MovingSound: a sound the sound handler ticks until it is done.
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class MovingSound extends PositionedSound implements ITickable {
    protected boolean field_147668_j;

    protected MovingSound(SoundEvent event, SoundCategory category) { super(event); }

    public boolean func_147667_k() { return field_147668_j; }
}
