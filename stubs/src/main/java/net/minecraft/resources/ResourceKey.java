// Stand-in for the game's class.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
