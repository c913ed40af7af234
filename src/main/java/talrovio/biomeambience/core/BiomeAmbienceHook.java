package talrovio.biomeambience.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLCallHook;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

/**
 * The setup class BiomeAmbienceCore hands the host: it brings Mixin up with the mod's mixin config.
 */
public class BiomeAmbienceHook implements IFMLCallHook {
	@Override
	public void injectData(Map<String, Object> data) {}

	@Override
	public Void call() {
		MixinBootstrap.init();
		Mixins.addConfiguration("mixins.biomeambience.json");
		return null;
	}
}
