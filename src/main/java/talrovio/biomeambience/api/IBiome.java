package talrovio.biomeambience.api;

import java.util.Optional;

/**
 * Interface a Biome is cast to for its extended properties; by default it has none.
 */
public interface IBiome {
	default Optional<BiomeProperties> getExtendedProperties() {return Optional.empty();}
}
