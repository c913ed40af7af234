// Stand-in for Minecraft 1.12.2's GuiIngame: only its boss overlay.
package net.minecraft.client.gui;

public class GuiIngame {
    private final GuiBossOverlay bossOverlay = new GuiBossOverlay();

    public GuiBossOverlay func_184046_j() { return bossOverlay; }
}
