// Stand-in for Forge's dedicated-server tweaker: as FMLTweaker, launching the server.
package net.minecraftforge.fml.common.launcher;

public class FMLServerTweaker extends FMLTweaker {
    @Override
    public String getLaunchTarget() {
        return "net.minecraft.server.MinecraftServer";
    }
}
