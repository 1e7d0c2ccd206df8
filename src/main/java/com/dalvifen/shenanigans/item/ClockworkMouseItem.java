/*
 * Turns a use on a block into a clockwork mouse placed in the space beside the clicked face,
 * turned to the player's yaw. The mouse is spawned and the stack shrunk on the server only; on the
 * client the use just reports success.
 */
package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.entity.ClockworkMouseEntity;
import com.dalvifen.shenanigans.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Sets a clockwork mouse down on the clicked face, facing the way the player faces. */
public class ClockworkMouseItem extends Item {

    public ClockworkMouseItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The client only reports success; only the server side spawns the mouse, so one use
        // doesn't make two.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        // Clicking the top face of floor block (0, 0, 1) gives (0, 1, 1), and the mouse lands at
        // (0.5, 1, 1.5), as ClockworkMouseTest expects.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Player player = context.getPlayer();
        ClockworkMouseEntity mouse = ModEntities.CLOCKWORK_MOUSE.get().create(level);
        mouse.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, player.getYRot(), 0.0F);
        level.addFreshEntity(mouse);
        // A player in creative keeps the stack; a survival stack of one is used up.
        if (!player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.CONSUME;
    }
}
