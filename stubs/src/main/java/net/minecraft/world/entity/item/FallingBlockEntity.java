// Stand-in for the game's class.
package net.minecraft.world.entity.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    public float fallDamagePerDistance;
    public int fallDamageMax;

    private FallingBlockEntity(Level level, BlockPos pos, BlockState blockState) {
        super(EntityType.FALLING_BLOCK, level);
        setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        this.blockState = blockState;
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState blockState) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos, blockState);
        // Unlike the game's fall, the block at pos is not removed from the level.
        level.addFreshEntity(entity);
        return entity;
    }

    public void setHurtsEntities(float fallDamagePerDistance, int fallDamageMax) {
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    public BlockState getBlockState() { return blockState; }
}
