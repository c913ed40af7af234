/*
 * Acts as a Forge loading plugin that registers no transformers, mod container or access
 * transformer. Its only work is in getSetupClass, which probes for the Mixin tweaker class and,
 * when it loads, names BiomeAmbienceHook as the setup class and sets a static flag that isLoaded
 * reports.
 */
package talrovio.biomeambience.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

@IFMLLoadingPlugin.Name(value = "BiomeAmbience")
@IFMLLoadingPlugin.MCVersion(value = "1.12.2")
public class BiomeAmbienceCore implements IFMLLoadingPlugin {
	/**
	 * Stays false unless getSetupClass found the tweaker class, and nothing else here sets it.
	 */
	private static boolean loaded;
	private static final Logger logger = LogManager.getLogger("BiomeAmbience-Core");

	public BiomeAmbienceCore() {}

	@Override
	public String[] getASMTransformerClass() {return new String[0];}

	@Override
	public String getModContainerClass() {return null;}

	@Nullable
	@Override
	public String getSetupClass() {
		try {
			if (Class.forName("org.spongepowered.asm.launch.MixinTweaker") == null) return null;
			loaded = true;
			logger.info("Found valid Mixin framework. Proceeding to load.");
			return BiomeAmbienceHook.class.getName();
		} catch (ClassNotFoundException ignored) {
			logger.info("No Mixin framework was detected, all biome ambience settings will be ignored.");
			return null;
		}
	}

	@Override
	public void injectData(Map<String, Object> data) {}

	@Override
	public String getAccessTransformerClass() {return null;}

	public static boolean isLoaded() {return loaded;}
}
