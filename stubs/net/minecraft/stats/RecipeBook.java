// Stand-in for Minecraft 1.12.2's RecipeBook.
package net.minecraft.stats;

public class RecipeBook {}
