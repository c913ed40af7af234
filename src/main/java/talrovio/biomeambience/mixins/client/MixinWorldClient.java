/*
 * Adds biome ambience particles to the client's display ticks by hooking the end of
 * showBarrierParticles, which receives each sampled position. If the biome at that position has a
 * particle effect in its properties, the effect's canSpawn decides using the world's shared
 * Random. The block state's func_185913_b() must also be false before one particle is spawned
 * there.
 */
package talrovio.biomeambience.mixins.client;

import java.util.Random;

import talrovio.biomeambience.BiomeAmbience;
import talrovio.biomeambience.api.BiomeProperties;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WorldClient.class, priority = 599)
public abstract class MixinWorldClient extends World {
	/**
	 * Only forwards to the World constructor, so the class can extend World and call its members
	 * directly.
	 */
	protected MixinWorldClient(ISaveHandler saveHandlerIn, WorldInfo info, WorldProvider providerIn, Profiler profilerIn, boolean client) {
		super(saveHandlerIn, info, providerIn, profilerIn, client);
	}

	@Inject(method = "showBarrierParticles", at = @At("TAIL"))
	public void onShowBarrierParticlesTAIL(int x, int y, int z, int offset, Random random, boolean holdingBarrier, BlockPos.MutableBlockPos pos, CallbackInfo ci) {
		IBlockState state = func_180495_p(pos);
		BiomeAmbience.getProperties(func_180494_b(pos)).flatMap(BiomeProperties::getParticleEffectAmbience).ifPresent(effect -> {
			if (effect.canSpawn(field_73012_v) && !state.func_185913_b()) {
				// Each of the three position values from pos gets its own nextDouble offset in [0,
				// 1), and the particle has zero velocity. Values 10, 64 and -3 put it between 10
				// and 11, 64 and 65, and -3 and -2.
				func_175688_a(effect.getParticle(), pos.func_177958_n() + field_73012_v.nextDouble(), pos.func_177956_o() + field_73012_v.nextDouble(), pos.func_177952_p() + field_73012_v.nextDouble(), 0, 0, 0, new int[0]);
			}
		});
	}
}
