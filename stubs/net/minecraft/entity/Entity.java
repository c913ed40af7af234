// Stand-in for Minecraft 1.12.2's Entity: a position in a world.
package net.minecraft.entity;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;

    protected Entity(World world) { field_70170_p = world; }

    public float func_70047_e() { return 1.62F; }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }

    /** Whether the block at eye height is of the material. */
    public boolean func_70055_a(Material material) {
        return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v)).func_185904_a() == material;
    }
}
