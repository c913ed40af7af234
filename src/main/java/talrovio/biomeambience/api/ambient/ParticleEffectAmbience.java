package talrovio.biomeambience.api.ambient;

import java.util.Objects;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * This class is how the system decides what and how to randomly spawn an Particle based on chance. There can only be one particle instance to each instance that is defined to be spawned
 * when used. When using predicate chance conditions returning {@code true} allows the particle spawned and returning {@code false} prevents the particle from spawning.
 */
@SideOnly(Side.CLIENT)
public final class ParticleEffectAmbience
{
    private final EnumParticleTypes particle;
    private final Predicate<Random> predicate;

    /**
     * Creates an particle to spawn
     *
     * @param particle    The particle type to spawn
     * @param probability How likely this particle is to spawn
     */
    public ParticleEffectAmbience(final EnumParticleTypes particle, final float probability)
    {
        // nextFloat returns a value from 0 up to but not including 1, so a probability of 1 or
        // more always passes and 0.25 passes about a quarter of the time.
        this(particle, rand -> rand.nextFloat() <= probability);
    }

    /**
     * Creates an particle to spawn
     *
     * @param particle  The particle type to spawn
     * @param predicate The condition for the particle to spawn
     *
     * @see Predicate
     */
    public ParticleEffectAmbience(final EnumParticleTypes particle, final Predicate<Random> predicate)
    {
        this.particle = particle;
        this.predicate = predicate;
    }

    /**
     * Gets the particle type that this entry will define
     *
     * @return the particle type to spawn
     */
    public EnumParticleTypes getParticle()
    {
        return particle;
    }

    /**
     * If the biome is able to spawn particles
     *
     * @param random A random instance
     *
     * @return If the biome is able to spawn particles
     */
    public boolean canSpawn(final Random random)
    {
        // The predicate runs on every check with the caller's Random. A null predicate is not
        // rejected by the constructor and only fails here.
        return predicate.test(random);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        // Equality and the hash use only the particle type. Two entries with the same particle but
        // different predicates count as equal, and a set keeps just one of them.
        final ParticleEffectAmbience that = (ParticleEffectAmbience)o;
        return this.getParticle() == that.getParticle();
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.getParticle());
    }

    @Override
    public String toString()
    {
        return "Particle: " + this.particle.func_179346_b();
    }
}
