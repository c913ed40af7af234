// Stand-in for Minecraft 1.12.2's EntityPlayerSP, the client's own player; its update does nothing of its own.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.stats.RecipeBook;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient connection, StatisticsManager stats, RecipeBook recipeBook) {
        super(world);
    }

    public void onUpdate() {}
}
