/*
 * Hooks the return of Biome's grass and foliage color lookups so that a biome with properties from
 * BiomeAmbience.getProperties gets a custom color. Both hooks take the same two steps: an override
 * color, if set, replaces the vanilla result, and then a modifier transforms that color using the
 * block position. When no modifier is set, ColorModifier.EMPTY is used instead.
 */
package talrovio.biomeambience.mixins.client;

import talrovio.biomeambience.BiomeAmbience;
import talrovio.biomeambience.api.BiomeProperties;
import talrovio.biomeambience.api.IBiome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Biome.class, priority = 599)
public abstract class MixinBiome implements IBiome {
	/**
	 * Casting through Object lets the mixin pass the target Biome to BiomeAmbience.getProperties,
	 * since the mixin class itself is not declared as a Biome.
	 */
	private final Biome instance = (Biome)(Object)this;

	@Inject(method = "getGrassColorAtPos", at = @At("RETURN"), cancellable = true)
	public void onGetGrassColorAtPosRETURN(BlockPos pos, CallbackInfoReturnable<Integer> cir) {
		BiomeAmbience.getProperties(instance).ifPresent(properties -> {
			int prevColor = properties.getGrassColorOverride().orElseGet(cir::getReturnValue);
			cir.setReturnValue(properties.getGrassColorModifier()
				.orElse(BiomeProperties.ColorModifier.EMPTY)
				.modifyColor(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), prevColor));
		});
	}

	@Inject(method = "getFoliageColorAtPos", at = @At("RETURN"), cancellable = true)
	public void onGetFoliageColorAtPosRETURN(BlockPos pos, CallbackInfoReturnable<Integer> cir) {
		BiomeAmbience.getProperties(instance).ifPresent(properties -> {
			int prevColor = properties.getFoliageColorOverride().orElseGet(cir::getReturnValue);
			cir.setReturnValue(properties.getFoliageColorModifier()
				.orElse(BiomeProperties.ColorModifier.EMPTY)
				.modifyColor(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), prevColor));
		});
	}
}
