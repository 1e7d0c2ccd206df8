// Stand-in for the game's class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.box(0, 0, 0, 16, 16, 16);
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    // No physics or breaking here, so these settings change nothing.
    public static class Properties {
        public static Properties of() { return new Properties(); }
        public Properties strength(float strength) { return this; }
        public Properties noCollission() { return this; }
        public Properties noOcclusion() { return this; }
        public Properties sound(SoundType sound) { return this; }
    }
}
