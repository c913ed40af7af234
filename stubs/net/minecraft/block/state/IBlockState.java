// Stand-in for Minecraft 1.12.2's IBlockState, here a class: a material and whether the block is full.
package net.minecraft.block.state;

import net.minecraft.block.material.Material;

public final class IBlockState {
    private final Material material;
    private final boolean fullBlock;

    public IBlockState(Material material, boolean fullBlock) {
        this.material = material;
        this.fullBlock = fullBlock;
    }

    public Material func_185904_a() { return material; }

    public boolean func_185913_b() { return fullBlock; }
}
