/*
 * Attaches a BiomeProperties to every Biome when its constructor returns and exposes it through
 * getExtendedProperties, which the client music code reads via IBiome. It also replaces
 * func_180626_a, so the value from func_185353_n() first passes through the biome's temperature
 * modifier, or TemperatureModifier.EMPTY when none is set.
 */
package talrovio.biomeambience.mixins.server;

import java.util.Optional;

import talrovio.biomeambience.api.BiomeProperties;
import talrovio.biomeambience.api.IBiome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.NoiseGeneratorPerlin;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Biome.class, priority = 599)
public abstract class MixinBiome implements IBiome {
	@Shadow @Final protected static NoiseGeneratorPerlin field_150605_ac;
	@Shadow public abstract float func_185353_n();
	private BiomeProperties properties;

	@Inject(method = "<init>", at = @At("RETURN"))
	public void onReInit(Biome.BiomeProperties properties, CallbackInfo ci) {
		this.properties = new BiomeProperties((Biome) (Object)this);
	}

	@Overwrite
	public final float func_180626_a(BlockPos pos) {
		float temperature = properties.getTemperatureModifier().orElse(BiomeProperties.TemperatureModifier.EMPTY).modifyTemperature(pos, func_185353_n());
		if (pos.func_177956_o() > 64) {
			float alteredTemp = (float)field_150605_ac.func_151601_a(pos.func_177958_n() / 8F, pos.func_177952_p() / 8F) * 4F;
			// Above 64, the value drops by (noise * 4 + height - 64) * 0.05 / 30, where height is
			// func_177956_o() and noise comes from the shared field_150605_ac sampled at the other
			// two position values divided by 8. A noise of 0.5 at height 74 gives (2 + 10) * 0.05
			// / 30 = 0.02 off.
			return temperature - (alteredTemp + pos.func_177956_o() - 64F) * 0.05F / 30F;
		}
		return temperature;
	}

	@Override
	public Optional<BiomeProperties> getExtendedProperties() {return Optional.of(properties);}
}
