// Stand-in for the game's class.
package net.minecraft.world.level;

import net.minecraft.world.phys.*;

public record Explosion(Vec3 center, float radius, Level.ExplosionInteraction interaction) {
}
