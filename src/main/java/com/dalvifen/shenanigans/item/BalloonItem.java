package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.effect.Timers;
import com.dalvifen.shenanigans.network.BalloonSyncPayload;
import com.dalvifen.shenanigans.network.ModNetwork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Attaches a balloon to the hit entity. Each balloon adds a stacking tier of Levitation, while Slow Falling
 * keeps the drop survivable. Up to {@link #MAX_BALLOONS} can be tied to one entity; a melee hit pops one.
 *
 * <p>All balloons share one timer and are released together. The balloon count is synced to clients
 * through {@link ModNetwork}.
 */
public class BalloonItem extends RayItem {

    /** Maximum balloons stacked on one entity. */
    public static final int MAX_BALLOONS = 3;

    /** Every balloon drops at the same time when the shared {@value #DURATION_TICKS}-tick (45s) timer runs out. */
    private static final int DURATION_TICKS = 900;
    /**
     * Slow Falling runs 300 ticks (15s) past Levitation, so the entity is still protected while it
     * comes back down after release.
     */
    private static final int SLOW_FALL_EXTRA = 300;
    private static final String TIMER_KEY = "balloons";

    /** Server-side count of currently attached balloons per entity. The shared timer releases them all. */
    private static final Map<UUID, Integer> ATTACHED = new HashMap<>();

    public BalloonItem(Item.Properties properties) {
        super(properties, 14.0, 12, 6);
    }

    @Override
    protected void onHitEntity(ServerPlayer user, LivingEntity target, ItemStack stack,
                               boolean sneaking) {
        int current = ATTACHED.getOrDefault(target.getUUID(), 0);
        // A full entity keeps its balloons and the stack is not used up.
        if (current >= MAX_BALLOONS) {
            user.displayClientMessage(
                    Component.translatable("message.shenanigans.balloon.full", target.getDisplayName())
                            .withStyle(ChatFormatting.GRAY), true);
            return;
        }

        int count = current + 1;
        ATTACHED.put(target.getUUID(), count);
        applyLift(target, count);
        ModNetwork.syncBalloons(target, count);

        // Scheduling again under the same key restarts the shared timer, so every new balloon
        // extends the whole cluster to a fresh 45 seconds.
        Timers.schedule(target, TIMER_KEY, DURATION_TICKS, BalloonItem::releaseAll);

        if (!user.getAbilities().instabuild) {
            stack.shrink(1);
        }

        ServerLevel level = user.serverLevel();
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.PHANTOM_FLAP, SoundSource.PLAYERS, 0.9F, 1.4F);
        tell(target, Component.translatable("message.shenanigans.balloon.attached", count)
                .withStyle(ChatFormatting.AQUA));
    }

    /** Each balloon adds one tier of Levitation; Slow Falling keeps the landing gentle. */
    private static void applyLift(LivingEntity target, int count) {
        target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, DURATION_TICKS, count - 1, false, false, true));
        target.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, DURATION_TICKS + SLOW_FALL_EXTRA, 0,
                false, false, true));
    }

    /** Timer callback: every balloon is released at once when the shared clock runs out. */
    private static void releaseAll(LivingEntity target) {
        // No entry means the balloons were already popped, so the effects, sync and messages are
        // not repeated.
        if (ATTACHED.remove(target.getUUID()) == null) {
            return;
        }
        target.removeEffect(MobEffects.LEVITATION);
        // Tell clients the balloons are gone.
        ModNetwork.syncBalloons(target, 0);

        if (target.level() instanceof ServerLevel level) {
            level.playSound(null, target.getX(), target.getY(), target.getZ(),
                    SoundEvents.PUFFER_FISH_BLOW_OUT, SoundSource.PLAYERS, 1.0F, 1.2F);
        }
        tell(target, Component.translatable("message.shenanigans.balloon.released").withStyle(ChatFormatting.GRAY));
    }

    /** Timers drops a leaving player's countdown, so their balloons are released here instead. */
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        releaseAll(event.getEntity());
    }

    /** Swats balloons off with a vanilla hit: the hit is eaten, but one balloon pops. */
    public static void onAttackEntity(AttackEntityEvent event) {
        if (!(event.getTarget() instanceof LivingEntity target)) {
            return;
        }
        int count = ATTACHED.getOrDefault(target.getUUID(), 0);
        if (count <= 0) {
            return;
        }

        // Cancel so a punch can't deal real damage; just pop one balloon instead.
        event.setCanceled(true);

        // A pop lowers the lift by one tier; popping the last one also cancels the timer so
        // releaseAll won't fire later.
        count--;
        if (count <= 0) {
            ATTACHED.remove(target.getUUID());
            target.removeEffect(MobEffects.LEVITATION);
            Timers.cancel(target, TIMER_KEY);
        } else {
            ATTACHED.put(target.getUUID(), count);
            // A lower tier can't replace an active higher one, so that is removed first; the
            // duration is reset to the full 45 seconds.
            target.removeEffect(MobEffects.LEVITATION);
            applyLift(target, count);
        }
        ModNetwork.syncBalloons(target, count);
        if (target.level() instanceof ServerLevel level) {
            level.playSound(null, target.getX(), target.getY(), target.getZ(),
                    SoundEvents.PUFFER_FISH_BLOW_OUT, SoundSource.PLAYERS, 1.0F, 1.6F);
        }
        tell(target, Component.translatable("message.shenanigans.balloon.popped", count)
                .withStyle(ChatFormatting.AQUA));
    }

    /**
     * Tells a player who starts tracking an entity already carrying balloons how many are tied to it, so
     * the viewer draws the full cluster.
     */
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer viewer)
                || !(event.getTarget() instanceof LivingEntity target)) {
            return;
        }
        int count = ATTACHED.getOrDefault(target.getUUID(), 0);
        // Entities without balloons send nothing, since clients already start out at zero.
        if (count > 0) {
            PacketDistributor.sendToPlayer(viewer,
                    new BalloonSyncPayload(target.getId(), count));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.shenanigans.balloon.tooltip").withStyle(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.translatable("item.shenanigans.balloon.tooltip.pop").withStyle(ChatFormatting.DARK_GRAY));
    }
}
