// Stand-in for Minecraft 1.12.2's SoundHandler: prints each sound played, stopped or ended and each change of a
// ticking sound's volume. A sound that does not repeat ends after TRACK_TICKS ticks.
package net.minecraft.client.audio;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundHandler {
    public static final SoundEvent field_147700_a = new SoundEvent(new ResourceLocation("meta:missing_sound"));
    public static final int TRACK_TICKS = 200;
    private final Map<PositionedSound, Integer> playing = new LinkedHashMap<>();

    public void func_147682_a(ISound sound) {
        // Casts to PositionedSound, so any other ISound throws ClassCastException, whereas the
        // game's handler accepts any ISound.
        PositionedSound played = (PositionedSound) sound;
        Minecraft.report(String.format(Locale.ROOT, "sound play %s at %.1f,%.1f,%.1f", sound.func_147650_b(), played.field_147660_d, played.field_147661_e, played.field_147658_f));
        playing.put(played, 0);
    }

    public void func_147683_b(ISound sound) {
        if (playing.remove(sound) != null) Minecraft.report("sound stop " + sound.func_147650_b());
    }

    public boolean func_147692_c(ISound sound) { return playing.containsKey(sound); }

    public void update() {
        for (Iterator<Map.Entry<PositionedSound, Integer>> it = playing.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<PositionedSound, Integer> entry = it.next();
            PositionedSound sound = entry.getKey();
            float volume = sound.field_147662_b;
            if (sound instanceof ITickable) ((ITickable) sound).func_73660_a();
            // A sound that does not repeat ends after a fixed number of ticks, whereas in the game
            // it ends when its audio finishes.
            if (sound instanceof MovingSound ? ((MovingSound) sound).func_147667_k() : !sound.field_147659_g && entry.getValue() >= TRACK_TICKS) {
                it.remove();
                Minecraft.report("sound end " + sound.func_147650_b());
            } else {
                entry.setValue(entry.getValue() + 1);
                if (volume != sound.field_147662_b) Minecraft.report(String.format(Locale.ROOT, "sound volume %s %.3f", sound.func_147650_b(), sound.field_147662_b));
            }
        }
    }
}
