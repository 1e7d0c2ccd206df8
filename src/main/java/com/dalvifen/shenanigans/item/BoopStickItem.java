/*
 * Pushes an entity hit by the ray horizontally away from the user with a fixed upward lift, harder
 * when sneaking. It then registers the entity with FallGuard for a short spell and plays a squish
 * sound and a message. The new velocity replaces the target's motion rather than adding to it.
 */
package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.effect.FallGuard;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;

/** Shoves the hit entity away from the user, briefly protecting it from fall damage. Sneak-use shoves harder. */
public class BoopStickItem extends RayItem {

    private static final double NORMAL_BOOP = 1.8;
    private static final double BIG_BOOP = 3.2;
    private static final double LIFT = 0.55;
    private static final int FALL_GUARD_TICKS = 240; // 12 seconds

    public BoopStickItem(Item.Properties properties) {
        super(properties, 12.0, 25, 8);
    }

    @Override
    protected void onHitEntity(ServerPlayer user, LivingEntity target, ItemStack stack, boolean sneaking) {
        // Shove directly away from the shooter on the ground plane; fall back to the look direction if they overlap.
        Vec3 away = target.position().subtract(user.position());
        away = new Vec3(away.x, 0.0, away.z);
        // A squared length under 0.0001 means less than 0.01 blocks of horizontal gap, too small
        // to give a direction, so the user's flattened look vector is used instead.
        if (away.lengthSqr() < 0.0001) {
            Vec3 look = user.getViewVector(1.0F);
            away = new Vec3(look.x, 0.0, look.z);
        }
        // If the user looks straight up or down, the look's horizontal part is also near zero, and
        // Vec3.normalize then returns the zero vector, so only the lift applies.
        away = away.normalize();

        double power = sneaking ? BIG_BOOP : NORMAL_BOOP;
        // For a unit direction (0.6, 0, 0.8), a normal boop sets the velocity to (1.08, 0.55,
        // 1.44) and a sneaking boop sets it to (1.92, 0.55, 2.56).
        target.setDeltaMovement(away.x * power, LIFT, away.z * power);
        target.hurtMarked = true;
        if (target instanceof ServerPlayer serverTarget) {
            // A player target also gets the new motion sent straight to its own client.
            serverTarget.connection.send(new ClientboundSetEntityMotionPacket(target));
        }
        FallGuard.protect(target, FALL_GUARD_TICKS);

        ServerLevel level = user.serverLevel();
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.SLIME_SQUISH, SoundSource.PLAYERS, 1.2F, sneaking ? 0.8F : 1.5F);
        tell(target, Component.translatable("message.shenanigans.booped", user.getDisplayName())
                .withStyle(ChatFormatting.YELLOW));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.shenanigans.boop_stick.tooltip").withStyle(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.translatable("item.shenanigans.boop_stick.tooltip.sneak")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
