// Stand-in for the game's class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of()), ANVIL = new Block(BlockBehaviour.Properties.of()),
            STONE = new Block(BlockBehaviour.Properties.of());
}
