// Stand-in for the game's class.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;
    public BlockState(Block block, Map<BooleanProperty, Boolean> values) { this.block = block; this.values = values; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * An unset property gives null, and setValue takes any property; the game throws for
     * properties the block never declared.
     */
    public Boolean getValue(BooleanProperty property) { return values.get(property); }

    public BlockState setValue(BooleanProperty property, Boolean value) {
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity) { block.entityInside(this, level, pos, entity); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
}
