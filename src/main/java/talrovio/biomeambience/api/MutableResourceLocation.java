package talrovio.biomeambience.api;

import net.minecraft.util.ResourceLocation;

/**
 * A ResourceLocation whose domain and path can be overwritten in place, so one instance can serve
 * as a reusable lookup key. Its constructor value is a starting value that the setters replace.
 */
public class MutableResourceLocation extends ResourceLocation {
	
	public MutableResourceLocation() {
		super("minecraft:textures/blocks/dirt.png");
	}
	
	public void setDomain(String domain) {
		this.field_110626_a = domain;
	}
	
	public void setPath(String path) {
		this.field_110625_b = path;
	}
}
