// Stand-in for Minecraft 1.12.2's ResourceLocation: "namespace:path", "minecraft" when no namespace is given.
// Subclasses may rewrite both parts; equality is by value.
package net.minecraft.util;

public class ResourceLocation {
    protected String field_110626_a;
    protected String field_110625_b;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        field_110626_a = colon < 0 ? "minecraft" : location.substring(0, colon);
        field_110625_b = location.substring(colon + 1);
    }

    public String func_110624_b() { return field_110626_a; }

    public String func_110623_a() { return field_110625_b; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return field_110626_a + ":" + field_110625_b; }
}
