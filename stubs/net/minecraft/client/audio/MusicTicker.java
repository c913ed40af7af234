// Stand-in for Minecraft 1.12.2's MusicTicker: the vanilla ticker's own music choice is not rebuilt.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ITickable;

public class MusicTicker implements ITickable {
    public MusicTicker(Minecraft mc) {}

    @Override
    public void func_73660_a() {}

    public void func_181558_a(MusicType type) {}

    public enum MusicType {
        MENU, GAME, CREATIVE, CREDITS, NETHER, END_BOSS, END
    }
}
