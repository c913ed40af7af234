// Stand-in for Minecraft 1.12.2's PositionedSoundRecord: music, or a record played at a position.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord extends PositionedSound {
    private PositionedSoundRecord(SoundEvent event, float x, float y, float z) {
        super(event);
        field_147660_d = x;
        field_147661_e = y;
        field_147658_f = z;
    }

    public static PositionedSoundRecord func_184370_a(SoundEvent event) { return new PositionedSoundRecord(event, 0, 0, 0); }

    public static PositionedSoundRecord func_184372_a(SoundEvent event, float x, float y, float z) { return new PositionedSoundRecord(event, x, y, z); }
}
