// Stand-in for Minecraft 1.12.2's EnumSkyBlock.
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY, BLOCK
}
