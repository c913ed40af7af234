/*
 * Mod entry point that, after Forge post-initialization, passes control to the side-specific proxy
 * when the core reports it is loaded. It also resolves a biome's extended properties, either from
 * a Biome or from a domain and path. The name lookup fills one shared mutable key, asks the Forge
 * biome registry for it, then reads the found biome's properties through the IBiome cast.
 */
package talrovio.biomeambience;

import java.util.Optional;

import talrovio.biomeambience.api.BiomeProperties;
import talrovio.biomeambience.api.IBiome;
import talrovio.biomeambience.api.MutableResourceLocation;
import talrovio.biomeambience.core.BiomeAmbienceCore;
import talrovio.biomeambience.proxy.Proxy;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "biomeambience",
        name = "Biome Ambience",
        version = "1.0.2",
        acceptedMinecraftVersions = "[1.10,1.12.2]",
        useMetadata = true)
public class BiomeAmbience {
	private static final Logger logger = LogManager.getLogger("BiomeAmbience");
	
	@SidedProxy(
	     clientSide = "talrovio.biomeambience.proxy.ClientProxy",
	     serverSide = "talrovio.biomeambience.proxy.ServerProxy"
    )
	public static Proxy proxy;
	
	/**
	 * Single key reused by every name lookup; it is changed only inside the synchronized
	 * getProperties.
	 */
	private static final MutableResourceLocation mresource = new MutableResourceLocation();
	
    @Mod.EventHandler
    public void onFMLPostInit(FMLPostInitializationEvent event) {
    	if (BiomeAmbienceCore.isLoaded()) {
	    	proxy.onPostInit();
    	}
    }
    
    /**
     * Synchronized because it rewrites the shared key before the registry reads it; each part is
     * written only when it differs from the previous lookup.
     */
    public static synchronized Optional<BiomeProperties> getProperties(String modid, String path) {
    	if (!mresource.func_110624_b().equals(modid)) {
		    mresource.setDomain(modid);
	    }
    	
    	if (!mresource.func_110623_a().equals(path)) {
		    mresource.setPath(path);
	    }
    	
    	// A name no biome is registered under gives an empty Optional.
    	return Optional.ofNullable(ForgeRegistries.BIOMES.getValue(mresource)).flatMap(BiomeAmbience::getProperties);
    }
    
    public static Optional<BiomeProperties> getProperties(Biome biome) {
    	// A Biome that does not implement IBiome makes this cast throw ClassCastException.
    	return ((IBiome) biome).getExtendedProperties();
    }
    
    public static Logger logger() {return logger;}
}
