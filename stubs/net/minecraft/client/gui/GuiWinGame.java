// Stand-in for Minecraft 1.12.2's GuiWinGame, the credits screen.
package net.minecraft.client.gui;

public class GuiWinGame extends GuiScreen {}
