/*
 * Holds the block register for the mod's namespace and its one entry, the bear trap: metal, quick
 * to break, without collision or occlusion. register hooks the register onto the mod event bus.
 */
package com.dalvifen.shenanigans.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("shenanigans");

    /**
     * noCollission lets entities step inside, which is what makes entityInside spring the trap.
     */
    public static final DeferredBlock<Block> BEAR_TRAP = BLOCKS.registerBlock("bear_trap",
            BearTrapBlock::new,
            BlockBehaviour.Properties.of()
                    .strength(0.4F)
                    .noCollission()
                    .noOcclusion()
                    .sound(SoundType.METAL));

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
