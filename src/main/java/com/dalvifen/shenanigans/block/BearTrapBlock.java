/*
 * Catches the first living entity that walks into the block. On the server, an open trap switches
 * to its closed state and cuts the victim's movement speed and jump strength to zero with
 * attribute modifiers. It then starts two 100-tick countdowns. A scheduled block tick removes the
 * closed trap and drops it as an item. Separately, a Timers entry keyed to the victim calls
 * release, which removes both modifiers and tells a player they are free.
 */
package com.dalvifen.shenanigans.block;

import com.dalvifen.shenanigans.effect.AttributeKit;
import com.dalvifen.shenanigans.effect.Timers;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A bear trap that snaps shut on the first living entity to step in.
 *
 * The victim cannot move or jump for five seconds, then the trap springs open
 * and drops back out as an item.
 */
public class BearTrapBlock extends Block {

    /**
     * False while the trap is armed, and true from the catch until the scheduled tick removes the
     * block. It also selects the outline shape.
     */
    public static final BooleanProperty CLOSED = BooleanProperty.create("closed");

    /**
     * Fixed ids let release clear exactly the modifiers that the catch added.
     */
    private static final ResourceLocation SPEED_ID = ResourceLocation.fromNamespaceAndPath("shenanigans", "bear_trap_speed");
    private static final ResourceLocation JUMP_ID = ResourceLocation.fromNamespaceAndPath("shenanigans", "bear_trap_jump");

    /**
     * Key under which Timers holds the release callback for a victim.
     */
    private static final String TIMER_KEY = "bear_trap";

    /** Five seconds. */
    private static final int HOLD_TICKS = 100;

    // The trap stays below the top of a full block.
    private static final VoxelShape SHAPE_OPEN = Block.box(1, 0, 1, 15, 6, 15);
    private static final VoxelShape SHAPE_CLOSED = Block.box(1, 0, 1, 15, 7, 15);

    public BearTrapBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A newly placed trap starts open.
        registerDefaultState(stateDefinition.any().setValue(CLOSED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CLOSED);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The closed trap is one pixel taller, 7 instead of 6 of 16. This is only the outline: the
        // block is registered with noCollission, so entities can walk into it, which is what lets
        // entityInside fire.
        return state.getValue(CLOSED) ? SHAPE_CLOSED : SHAPE_OPEN;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only the server decides a catch. A closed trap returns here, so a second entity walking
        // in during the hold is not caught.
        if (level.isClientSide || state.getValue(CLOSED)) {
            return;
        }
        // Items, arrows and other non-living entities pass through without springing the trap.
        if (!(entity instanceof LivingEntity victim)) {
            return;
        }

        // The trap is closed first, so later calls for this block see CLOSED and return at the
        // check above.
        level.setBlock(pos, state.setValue(CLOSED, true), Block.UPDATE_ALL);
        // The block tick fires after 100 ticks and removes the trap, independently of the victim's
        // timer.
        level.scheduleTick(pos, this, HOLD_TICKS);

        // ADD_MULTIPLIED_TOTAL multiplies the final value by (1 + amount). With -1.0 that is 1 +
        // (-1) = 0, so a speed of 0.1 becomes 0 whatever other modifiers apply.
        AttributeKit.apply(victim, Attributes.MOVEMENT_SPEED, SPEED_ID, -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        AttributeKit.apply(victim, Attributes.JUMP_STRENGTH, JUMP_ID, -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

        // Uses the same 100 ticks as the block tick, so the victim is freed about when the trap
        // springs open.
        Timers.schedule(victim, TIMER_KEY, HOLD_TICKS, BearTrapBlock::release);

        // Passing null as the player sends the sound to everyone nearby, the victim included.
        if (level instanceof ServerLevel server) {
            // Snap shut, then settle.
            server.playSound(null, pos, SoundEvents.IRON_DOOR_CLOSE, SoundSource.BLOCKS, 1.2F, 0.6F);
            server.playSound(null, pos, SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.6F, 1.6F);
        }

        // Passing true shows the message on the action bar instead of in chat.
        if (victim instanceof ServerPlayer player) {
            player.displayClientMessage(
                    Component.translatable("message.shenanigans.bear_trap.caught").withStyle(ChatFormatting.RED),
                    true);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // An open trap has nothing to release, so a tick on it does nothing.
        if (!state.getValue(CLOSED)) {
            return;
        }
        // Gives the trap back as an item.
        level.removeBlock(pos, false);
        // Drops a fresh trap item at the spot once the block is gone.
        popResource(level, pos, new ItemStack(ModBlocks.BEAR_TRAP.get()));
        level.playSound(null, pos, SoundEvents.IRON_DOOR_OPEN, SoundSource.BLOCKS, 0.8F, 1.2F);
    }

    /**
     * Called by Timers with the victim once the hold ends. Clearing by the fixed ids removes both
     * zeroing modifiers.
     */
    private static void release(LivingEntity victim) {
        AttributeKit.clear(victim, Attributes.MOVEMENT_SPEED, SPEED_ID);
        AttributeKit.clear(victim, Attributes.JUMP_STRENGTH, JUMP_ID);
        if (victim instanceof ServerPlayer player) {
            player.displayClientMessage(
                    Component.translatable("message.shenanigans.bear_trap.released").withStyle(ChatFormatting.GRAY),
                    true);
        }
    }
}
