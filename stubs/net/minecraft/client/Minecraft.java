// Stand-in for Minecraft 1.12.2's client game: no window. Each tick runs the scheduled tasks, the player's
// update, the music ticker, the sounds and the void-fog pass; what the player would see and hear is printed,
// one line each, after the tick count.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
    private static Minecraft instance;
    private static int tick;
    public GuiScreen field_71462_r;
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiIngame field_71456_v = new GuiIngame();
    private MusicTicker field_147126_aw;
    private MusicTicker.MusicType musicType;
    private final SoundHandler soundHandler = new SoundHandler();
    private final Queue<Runnable> scheduledTasks = new ArrayDeque<>();

    public Minecraft() { instance = this; }

    public static Minecraft func_71410_x() { return instance; }

    public static void report(String line) { System.out.println("[" + tick + "] " + line); }

    public void init() { field_147126_aw = new MusicTicker(this); }

    public SoundHandler func_147118_V() { return soundHandler; }

    public void func_152344_a(Runnable task) { scheduledTasks.add(task); }

    public MusicTicker.MusicType func_147109_W() { return MusicTicker.MusicType.MENU; }

    public void runTick() {
        tick++;
        while (!scheduledTasks.isEmpty()) scheduledTasks.poll().run();
        if (field_71439_g != null) field_71439_g.onUpdate();
        field_147126_aw.func_73660_a();
        if (func_147109_W() != musicType) report("music type " + (musicType = func_147109_W()));
        soundHandler.update();
        if (field_71439_g != null) {
            field_71441_e.doVoidFogParticles((int) Math.floor(field_71439_g.field_70165_t), (int) Math.floor(field_71439_g.field_70163_u), (int) Math.floor(field_71439_g.field_70161_v));
        }
    }
}
