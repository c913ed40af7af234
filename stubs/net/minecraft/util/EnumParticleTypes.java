// Stand-in for Minecraft 1.12.2's EnumParticleTypes, with two of its particles.
package net.minecraft.util;

public enum EnumParticleTypes {
    SMOKE_NORMAL("smoke"), SUSPENDED_DEPTH("depthsuspend");

    private final String name;

    EnumParticleTypes(String name) { this.name = name; }

    public String func_179346_b() { return name; }
}
