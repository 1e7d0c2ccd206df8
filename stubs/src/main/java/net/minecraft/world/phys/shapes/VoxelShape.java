// Stand-in for the game's class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

public record VoxelShape(AABB bounds) {
}
