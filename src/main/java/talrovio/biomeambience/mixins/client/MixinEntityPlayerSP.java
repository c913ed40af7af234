/*
 * Gives each client player its own BiomeSoundHandler, built when the player's constructor returns
 * and ticked through func_73660_a at the end of every onUpdate call.
 */
package talrovio.biomeambience.mixins.client;

import talrovio.biomeambience.api.audio.BiomeSoundHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.stats.RecipeBook;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPlayerSP.class)
public class MixinEntityPlayerSP {
	private BiomeSoundHandler soundHandler;

	@Inject(method = "<init>", at = @At("RETURN"))
	public void onReInit(Minecraft mc, World world, NetHandlerPlayClient netHandlerPlayClient, StatisticsManager statisticsManager, RecipeBook recipeBook, CallbackInfo ci) {
		// Built from the player and the object from mc.func_147118_V(). The constructor hook runs
		// before any update can, so soundHandler is set by the time onUpdateRETURN uses it.
		soundHandler = new BiomeSoundHandler((EntityPlayerSP)(Object)this, mc.func_147118_V());
	}

	@Inject(method = "onUpdate", at = @At("RETURN"))
	public void onUpdateRETURN(CallbackInfo ci) {
		soundHandler.func_73660_a();
	}
}
