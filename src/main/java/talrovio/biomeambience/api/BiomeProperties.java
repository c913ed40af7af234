/*
 * Holds the extended ambience settings of one registered biome: grass and foliage color modifiers
 * and overrides, an ambient loop sound, mood and additional mood sounds, a music selector,
 * particle effects and a temperature modifier. Callers chain the setters. Each stores one value,
 * logs the biome's registry name at debug level and returns this, except the temperature setter,
 * which returns void. Getters wrap each field in an Optional, and the two color overrides use
 * Integer.MIN_VALUE as their unset mark. Only the temperature modifier, the assigned biome and its
 * key are not marked client-only.
 */
package talrovio.biomeambience.api;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.awt.Color;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.IntSupplier;

import talrovio.biomeambience.BiomeAmbience;
import talrovio.biomeambience.api.ambient.ParticleEffectAmbience;
import talrovio.biomeambience.api.audio.AdditionalMoodSoundAmbience;
import talrovio.biomeambience.api.audio.BackgroundMusicSelector;
import talrovio.biomeambience.api.audio.MoodSoundAmbience;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

/**
 * All "extended" biome properties/settings are stored
 * in this class. Get all settings with {@link IBiome#getExtendedProperties}.
 */
@SuppressWarnings("unused")
public final class BiomeProperties {
	@SideOnly(Side.CLIENT)
	private ColorModifier grassColorModifier = null;
	
	@SideOnly(Side.CLIENT)
	private ColorModifier foliageColorModifier = null;
	
	@SideOnly(Side.CLIENT)
	private SoundEvent ambientLoopSoundEvent = null;
	
	@SideOnly(Side.CLIENT)
	private MoodSoundAmbience ambientMoodSound = MoodSoundAmbience.LEGACY_CAVE_SETTINGS;
	
	@SideOnly(Side.CLIENT)
	private AdditionalMoodSoundAmbience additionalAmbientMoodSound = null;
	
	@SideOnly(Side.CLIENT)
	private BackgroundMusicSelector backgroundMusicSelector = null;
	
	@SideOnly(Side.CLIENT)
	private ParticleEffectAmbience particleEffectAmbience = null;
	
	/**
	 * Integer.MIN_VALUE means no override has been set: the getters are empty and toString prints "none" for it.
	 */
	@SideOnly(Side.CLIENT)
	private int foliageColorOverride = Integer.MIN_VALUE;
	
	/**
	 * Uses the same Integer.MIN_VALUE unset mark as the foliage override.
	 */
	@SideOnly(Side.CLIENT)
	private int grassColorOverride = Integer.MIN_VALUE;

	/**
	 * Not marked client-only, unlike the other settings.
	 */
	private TemperatureModifier temperatureModifier = null;
	
	@NotNull
	private final Biome assignedBiome;
	
	/**
	 * Registry name cached at construction; most setters log it instead of querying the registry
	 * again.
	 */
	@NotNull
	private final ResourceLocation assignedBiomeResLoc;
	
	public BiomeProperties(@NotNull Biome biome) {
		assignedBiome = biome;
		// Fails with a NullPointerException when the registry has no key for the biome, so
		// properties can only be built for a biome that is already registered.
		assignedBiomeResLoc = Objects.requireNonNull(ForgeRegistries.BIOMES.getKey(assignedBiome));
	}

	/**
	 * Set color modifiers for grass texture colors in biome.

	 * @param grassColorModifier modifier.
	 *
	 * @see ColorModifier
	 */
	@SideOnly(Side.CLIENT)
	public BiomeProperties setGrassColorModifier(@NotNull ColorModifier grassColorModifier) {
		// Null is rejected here with a NullPointerException before anything is stored or logged;
		// the other object setters follow the same pattern.
		this.grassColorModifier = Preconditions.checkNotNull(grassColorModifier);
		BiomeAmbience.logger().debug("Setting color modifier for biome " + assignedBiomeResLoc);

		return this;
	}
	
	/**
	 * Set color modifiers for foliage texture colors in biome.
	 *
	 * @param foliageColorModifier modifier.
	 *
	 * @see ColorModifier
	 */
	@SideOnly(Side.CLIENT)
	public BiomeProperties setFoliageColorModifier(@NotNull ColorModifier foliageColorModifier) {
		this.foliageColorModifier = Preconditions.checkNotNull(foliageColorModifier);
		BiomeAmbience.logger().debug("Setting foliage color modifier for biome " + assignedBiomeResLoc);
		
		return this;
	}
	
	/**
	 * Sets ambient loop sound event.
	 *
	 * @param soundEvent SoundEvent.
	 */
	@SideOnly(Side.CLIENT)
	public BiomeProperties setAmbientLoopSoundEvent(@NotNull SoundEvent soundEvent) {
		this.ambientLoopSoundEvent = Preconditions.checkNotNull(soundEvent);
		BiomeAmbience.logger().debug("Setting ambient loop sound for biome " + assignedBiomeResLoc);
		
		return this;
	}

	@SideOnly(Side.CLIENT)
	public BiomeProperties setAmbientLoopSoundEvent(@NotNull MoodSoundAmbience moodSoundAmbience) {
		// Overload chosen by argument type: a MoodSoundAmbience replaces the mood sound field and
		// leaves the loop sound as it was.
		this.ambientMoodSound = Preconditions.checkNotNull(moodSoundAmbience);
		BiomeAmbience.logger().debug("Setting ambient mood for biome " + assignedBiomeResLoc);
		
		return this;
	}

	@SideOnly(Side.CLIENT)
	public BiomeProperties setAdditionalAmbientMoodSound(
			@NotNull AdditionalMoodSoundAmbience additionalAmbientMoodSound) {
		this.additionalAmbientMoodSound = Preconditions.checkNotNull(additionalAmbientMoodSound);
		BiomeAmbience.logger().debug("Setting additional mood sound for biome " + assignedBiomeResLoc);
		return this;
	}

	@SideOnly(Side.CLIENT)
	public BiomeProperties setAdditionalAmbientMoodSound(@NotNull BackgroundMusicSelector musicSelector) {
		// Overload chosen by argument type: a BackgroundMusicSelector goes into the music selector
		// field, and the additional mood sound is left unchanged.
		this.backgroundMusicSelector = Preconditions.checkNotNull(musicSelector);
		BiomeAmbience.logger().debug("Setting music selector for biome " + assignedBiomeResLoc);

		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public BiomeProperties setParticleEffectAmbience(@NotNull ParticleEffectAmbience particleEffectAmbience) {
		this.particleEffectAmbience = Preconditions.checkNotNull(particleEffectAmbience);
		BiomeAmbience.logger().debug("Setting particle effects for biome " + assignedBiomeResLoc);
		
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public BiomeProperties setGrassColorOverride(int grassColorOverride) {
		// Any int is accepted, including Integer.MIN_VALUE, which counts as unset.
		this.grassColorOverride = grassColorOverride;
		BiomeAmbience.logger().debug("Setting grass color override for biome " + assignedBiomeResLoc);

		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public BiomeProperties setGrassColorOverride(@NotNull IntSupplier grassColorOverride) {
		// The supplier is called once, here, and only its int result is stored, so later changes
		// to what it would return have no effect.
		return setGrassColorOverride(grassColorOverride.getAsInt());
	}
	
	@SideOnly(Side.CLIENT)
	public BiomeProperties setGrassColorOverride(@NotNull Color grassColorOverride) {
		// Color.getRGB packs alpha into the top byte, so an opaque color is stored with alpha
		// 0xFF; for example, new Color(0x00FF00) stores 0xFF00FF00.
		return setGrassColorOverride(grassColorOverride.getRGB());
	}
	
	@SideOnly(Side.CLIENT)
	public BiomeProperties setFoliageColorOverride(int foliageColorOverride) {
		// No null or range check: any int goes straight in, and the debug line looks the registry
		// key up again rather than using the cached one.
		this.foliageColorOverride = foliageColorOverride;
		BiomeAmbience.logger().debug("Setting foliage color override for biome " +
				ForgeRegistries.BIOMES.getKey(assignedBiome));

		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public BiomeProperties setFoliageColorOverride(@NotNull IntSupplier foliageColorOverride) {
		return setFoliageColorOverride(foliageColorOverride.getAsInt());
	}

	@SideOnly(Side.CLIENT)
	public BiomeProperties setFoliageColorOverride(@NotNull Color foliageColorOverride) {
		return setFoliageColorOverride(foliageColorOverride.getRGB());
	}

	public void setTemperatureModifier(@NotNull TemperatureModifier temperatureModifier) {
		// Stored without a null check; passing null clears the modifier, so the getter becomes
		// empty.
		this.temperatureModifier = temperatureModifier;
		BiomeAmbience.logger().debug("Setting temperature modifier for biome " +
				ForgeRegistries.BIOMES.getKey(this.assignedBiome));
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<ColorModifier> getGrassColorModifier() {
		return Optional.ofNullable(grassColorModifier);
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<ColorModifier> getFoliageColorModifier() {
		return Optional.ofNullable(foliageColorModifier);
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<SoundEvent> getAmbientLoopSoundEvent() {
		return Optional.ofNullable(ambientLoopSoundEvent);
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<MoodSoundAmbience> getAmbientMoodSound() {
		return Optional.ofNullable(ambientMoodSound);
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<AdditionalMoodSoundAmbience> getAdditionalAmbientMoodSound() {
		return Optional.ofNullable(additionalAmbientMoodSound);
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<BackgroundMusicSelector> getBackgroundMusicSelector() {
		return Optional.ofNullable(backgroundMusicSelector);
	}
	
	@SideOnly(Side.CLIENT)
	public Optional<ParticleEffectAmbience> getParticleEffectAmbience() {
		return Optional.ofNullable(particleEffectAmbience);
	}
	
	@SideOnly(Side.CLIENT)
	public OptionalInt getGrassColorOverride() {
		return grassColorOverride != Integer.MIN_VALUE ? OptionalInt.of(grassColorOverride) : OptionalInt.empty();
	}
	
	@SideOnly(Side.CLIENT)
	public OptionalInt getFoliageColorOverride() {
		return foliageColorOverride != Integer.MIN_VALUE ? OptionalInt.of(foliageColorOverride) : OptionalInt.empty();
	}

	public Optional<TemperatureModifier> getTemperatureModifier() {
		return Optional.ofNullable(temperatureModifier);
	}
	
	@SideOnly(Side.CLIENT)
	@FunctionalInterface
	public interface ColorModifier {
		/**
		 * Returns the incoming color for every position, so applying it leaves colors as they
		 * were.
		 */
		ColorModifier EMPTY = (x, y, z, color) -> color;
		/**
		 * Modifies original biome position based color.
		 * 
		 * @param color original color.
		 * @return modified color.
		 */
		int modifyColor(double x, double y, double z, int color);
	}

	@FunctionalInterface
	public interface TemperatureModifier {
		/**
		 * Ignores the position and returns the temperature it is given.
		 */
		TemperatureModifier EMPTY = (x, y) -> y;

		float modifyTemperature(BlockPos pos, float temperature);
	}
	
	@NotNull
	public Biome getAssignedBiome() {return assignedBiome;}
	
	@SideOnly(Side.CLIENT)
	@Override
	public String toString() {
		// Prints a missing loop sound as the registry key of minecraft:empty_sound, looked up
		// again on each call. Color modifiers appear only as presence flags, and the additional
		// mood sound and temperature modifier are left out.
		return MoreObjects.toStringHelper(this)
				.add("AmbientLoopSoundEvent",
						ForgeRegistries.SOUND_EVENTS.getKey(ambientLoopSoundEvent != null ? ambientLoopSoundEvent :
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:empty_sound"))))
				.add("AmbientMoodSound", ambientMoodSound != null ? ambientMoodSound.toString() : "none")
				.add("BackgroundMusicSelector", backgroundMusicSelector != null ? backgroundMusicSelector.toString() : "none")
				.add("ParticleEffectAmbient", particleEffectAmbience != null ? particleEffectAmbience.toString() : "none")
				.add("GrassColorOverride", grassColorOverride != Integer.MIN_VALUE ? grassColorOverride : "none")
				.add("FoliageColorOverride", foliageColorOverride != Integer.MIN_VALUE ? foliageColorOverride : "none")
				.add("HasGrassColorModifier", grassColorModifier != null)
				.add("HasFoliageColorModifier", foliageColorModifier != null)
				.toString();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean equals(Object o) {
		// Compares every setting through its getter, so the Optional wrappers on both sides are
		// matched by content. A modifier given as a lambda equals only that same instance, so two
		// properties built with separate but identical lambdas are unequal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		BiomeProperties that = (BiomeProperties) o;
		return Objects.equals(getGrassColorModifier(), that.getGrassColorModifier()) &&
				Objects.equals(getFoliageColorModifier(), that.getFoliageColorModifier()) &&
				Objects.equals(getAmbientLoopSoundEvent(), that.getAmbientLoopSoundEvent()) &&
				Objects.equals(getAmbientMoodSound(), that.getAmbientMoodSound()) &&
				Objects.equals(getAdditionalAmbientMoodSound(), that.getAdditionalAmbientMoodSound()) &&
				Objects.equals(getBackgroundMusicSelector(), that.getBackgroundMusicSelector()) &&
				Objects.equals(getParticleEffectAmbience(), that.getParticleEffectAmbience()) &&
				Objects.equals(getFoliageColorOverride(), that.getFoliageColorOverride()) &&
				Objects.equals(getGrassColorOverride(), that.getGrassColorOverride()) &&
				Objects.equals(getTemperatureModifier(), that.getTemperatureModifier()) &&
				getAssignedBiome().equals(that.getAssignedBiome());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public int hashCode() {
		// Hashes the same getter values that equals compares, so equal objects get equal hash
		// codes.
		return Objects.hash(getGrassColorModifier(), getFoliageColorModifier(), getAmbientLoopSoundEvent(),
				getAmbientMoodSound(), getAdditionalAmbientMoodSound(), getBackgroundMusicSelector(),
				getParticleEffectAmbience(), getFoliageColorOverride(), getGrassColorOverride(), getTemperatureModifier(),
				getAssignedBiome());
	}
}
