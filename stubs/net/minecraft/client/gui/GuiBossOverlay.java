// Stand-in for Minecraft 1.12.2's GuiBossOverlay: the session says whether a boss bar asks for boss music.
package net.minecraft.client.gui;

public class GuiBossOverlay {
    public boolean endBossMusic;

    public boolean func_184054_d() { return endBossMusic; }
}
