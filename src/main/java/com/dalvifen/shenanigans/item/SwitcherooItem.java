package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.effect.FallGuard;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;

/**
 * The Switcheroo — one aim, one prank: swap bodies. The user and whoever they're looking at trade
 * places and, unless the user is sneaking, also trade look directions. Both are protected from
 * fall damage for a while after the swap.
 */
public class SwitcherooItem extends RayItem {

    /** Grace period on fall damage after a swap, in ticks (10 seconds). */
    private static final int FALL_GUARD_TICKS = 200;

    public SwitcherooItem(Properties properties) {
        // 30-block reach, 3-second cooldown on a hit, 12 ticks after a miss.
        super(properties, 30.0, 60, 12);
    }

    @Override
    protected void onHitEntity(ServerPlayer user, LivingEntity target, ItemStack stack, boolean sneaking) {
        ServerLevel level = user.serverLevel();

        // Everything is captured before either entity moves, since the second placement needs the
        // first one's original values.
        Vec3 userPos = user.position();
        Vec3 targetPos = target.position();
        float userYaw = user.getYRot();
        float userPitch = user.getXRot();
        float targetYaw = target.getYRot();
        float targetPitch = target.getXRot();

        // Clear any rides so teleporting doesn't desync a mount attachment.
        if (user.isPassenger()) user.stopRiding();
        // Dismounting first keeps teleport from dragging a vehicle along or leaving the passenger
        // offset stale.
        if (target.isPassenger()) target.stopRiding();

        // Swap positions. Look directions trade too, unless sneaking, in which case each keeps its own.
        spark(level, userPos);
        spark(level, targetPos);

        // When sneaking, each keeps its own yaw and pitch; otherwise they trade.
        placeAt(user, targetPos, sneaking ? userYaw : targetYaw, sneaking ? userPitch : targetPitch);
        placeAt(target, userPos, sneaking ? targetYaw : userYaw, sneaking ? targetPitch : userPitch);

        // Clear fall distance and guard both against fall damage for a while.
        user.resetFallDistance();
        target.resetFallDistance();
        // Resetting fall distance alone covers only the current fall; the guard also covers falls
        // that start just after landing in the new spot.
        FallGuard.protect(user, FALL_GUARD_TICKS);
        FallGuard.protect(target, FALL_GUARD_TICKS);

        // Feedback: a reveal for both pranked parties.
        level.playSound(null, userPos.x, userPos.y, userPos.z,
                SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
        // Sounds play at the original spots, which are now each other's arrival points.
        level.playSound(null, targetPos.x, targetPos.y, targetPos.z,
                SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);

        tell(target, Component.translatable("message.shenanigans.swapped", user.getDisplayName())
                .withStyle(ChatFormatting.DARK_AQUA));
        user.displayClientMessage(Component.translatable(
                "message.shenanigans.switcheroo.used", target.getDisplayName())
                .withStyle(ChatFormatting.GRAY), true);
    }

    private static void placeAt(LivingEntity entity, Vec3 pos, float yaw, float pitch) {
        if (entity instanceof ServerPlayer player) {
            // Client-driven movement means the client keeps predicting from the old spot unless
            // the connection itself tells it to move.
            player.connection.teleport(pos.x, pos.y, pos.z, yaw, pitch);
        } else {
            // Non-players are server-authoritative, so a plain teleport plus rotation is enough;
            // head yaw is set too so the face turns with the body.
            entity.teleportTo(pos.x, pos.y, pos.z);
            entity.setYRot(yaw);
            entity.setYHeadRot(yaw);
            entity.setXRot(pitch);
        }
    }

    private static void spark(ServerLevel level, Vec3 pos) {
        // 40 portal particles centred one block up, spread 0.4 horizontally and 0.8 vertically.
        level.sendParticles(ParticleTypes.PORTAL,
                pos.x, pos.y + 1.0, pos.z, 40, 0.4, 0.8, 0.4, 0.4);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.shenanigans.switcheroo.tooltip")
                .withStyle(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.translatable("item.shenanigans.switcheroo.tooltip.sneak")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
