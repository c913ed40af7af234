// Stand-in for LaunchWrapper's IClassNameTransformer (Mixin looks for one among the transformers).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);
}
