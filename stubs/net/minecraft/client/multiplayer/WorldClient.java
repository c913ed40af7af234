// Stand-in for Minecraft 1.12.2's WorldClient: its void-fog pass calls showBarrierParticles at random spots
// around the player; the body of showBarrierParticles only picks the spot.
package net.minecraft.client.multiplayer;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World {
    public WorldClient(WorldProvider provider) {
        super(null, null, provider, null, true);
    }

    public void doVoidFogParticles(int x, int y, int z) {
        Random random = new Random();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int i = 0; i < 20; i++) showBarrierParticles(x, y, z, 16, random, false, pos);
    }

    public void showBarrierParticles(int x, int y, int z, int offset, Random random, boolean holdingBarrier, BlockPos.MutableBlockPos pos) {
        pos.func_181079_c(x + random.nextInt(offset) - random.nextInt(offset), y + random.nextInt(offset) - random.nextInt(offset), z + random.nextInt(offset) - random.nextInt(offset));
    }
}
