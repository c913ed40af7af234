// Stand-in for Forge's registries of biomes and sound events: each name holds one entry and each entry one name.
package net.minecraftforge.fml.common.registry;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
    public static final Registry<Biome> BIOMES = new Registry<>();
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();

    public static final class Registry<V> {
        private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

        public void register(ResourceLocation key, V value) {
            entries.put(key, value);
        }

        /** Null when nothing is registered under the key. */
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        public ResourceLocation getKey(V value) {
            return entries.inverse().get(value);
        }
    }
}
