// Stand-in for Minecraft 1.12.2's EntityPlayer: a name and capabilities.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    protected EntityPlayer(World world) { super(world); }

    public String func_70005_c_() { return "Player"; }
}
