package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.Config;
import com.dalvifen.shenanigans.component.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Hot Potato — the fuse starts when someone first right-clicks it, and the holder can pass it
 * on by right-clicking another player. When the fuse runs out it explodes where it is: in a
 * player's inventory or as a loose item entity on the ground.
 *
 * <p>State lives in {@link ModDataComponents#FUSE_EXPIRY} — the game tick the fuse runs out,
 * or absent if the potato hasn't been lit yet.
 *
 * <p>All detection is server-side; both the held fuse and the ground fuse use the same
 * sound/particle cadence.
 */
public class HotPotatoItem extends Item {

    /** Once this many ticks remain, the countdown turns red. */
    private static final int PANIC_TICKS = 100;

    public HotPotatoItem(Properties properties) {
        super(properties);
    }

    private static int fuseTicks() {
        // Config is in seconds; the game runs at 20 ticks per second.
        return Config.HOT_POTATO_FUSE_SECONDS.get() * 20;
    }

    /**
     * Returns -1 for an unlit potato, otherwise the ticks left, never below zero.
     */
    private static long remainingTicks(ItemStack stack, Level level) {
        Long expiry = stack.get(ModDataComponents.FUSE_EXPIRY.get());
        // An overdue fuse counts as zero so it still goes off.
        return expiry == null ? -1L : Math.max(0L, expiry - level.getGameTime());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Already lit: fall through to entity interaction (passing it on) instead of re-lighting.
        if (stack.get(ModDataComponents.FUSE_EXPIRY.get()) != null) {
            return InteractionResultHolder.pass(stack);
        }

        if (!level.isClientSide) {
            // Expiry is stored as an absolute game time, so the fuse keeps counting while the item
            // is dropped, passed on or otherwise untouched.
            stack.set(ModDataComponents.FUSE_EXPIRY.get(), level.getGameTime() + fuseTicks());
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FLINTANDSTEEL_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            player.displayClientMessage(Component.translatable("message.shenanigans.hot_potato.lit")
                    .withStyle(ChatFormatting.RED), true);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target,
                                                  InteractionHand hand) {
        // Unlit: let the click fall through to use() so a right-click still lights it.
        if (stack.get(ModDataComponents.FUSE_EXPIRY.get()) == null) {
            return InteractionResult.PASS;
        }
        if (player.level().isClientSide) {
            // A lit potato reports success on the client, so the hand animation plays; only the
            // server decides whether a pass happens.
            return InteractionResult.SUCCESS;
        }
        // Only player-to-player passes count; on any other mob the click passes through.
        if (!(target instanceof ServerPlayer receiver) || !(player instanceof ServerPlayer thrower)) {
            return InteractionResult.PASS;
        }

        // Pass the same stack to the other player; the copy carries the FUSE_EXPIRY value, so the
        // countdown continues where it stood.
        ItemStack passed = stack.copy();
        thrower.setItemInHand(hand, ItemStack.EMPTY);
        // A full inventory drops the potato at the receiver's feet, where the ground tick keeps
        // the fuse running.
        if (!receiver.getInventory().add(passed)) {
            receiver.drop(passed, false);
        }

        ServerLevel level = receiver.serverLevel();
        level.playSound(null, receiver.getX(), receiver.getY(), receiver.getZ(),
                SoundEvents.PLAYER_ATTACK_WEAK, SoundSource.PLAYERS, 1.0F, 1.5F);
        receiver.displayClientMessage(Component.translatable("message.shenanigans.hot_potato.received",
                        thrower.getDisplayName()).withStyle(ChatFormatting.RED), true);
        thrower.displayClientMessage(Component.translatable("message.shenanigans.hot_potato.passed",
                        receiver.getDisplayName()).withStyle(ChatFormatting.GREEN), true);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.isClientSide || !(entity instanceof ServerPlayer holder)) {
            return;
        }
        long remaining = remainingTicks(stack, level);
        // Not lit yet.
        if (remaining < 0L) {
            return;
        }
        // After the check above, remaining is exactly zero here.
        if (remaining <= 0L) {
            // Removed before exploding so the potato can't tick again or survive into the blast.
            holder.getInventory().removeItem(stack);
            explodeAt(holder.serverLevel(), holder.getX(), holder.getY() + 0.5, holder.getZ());
            holder.level().getServer().getPlayerList().broadcastSystemMessage(
                    Component.translatable("message.shenanigans.hot_potato.boom", holder.getDisplayName())
                            .withStyle(ChatFormatting.RED), false);
            return;
        }

        // Countdown actionbar, escalating from gold to red in the last stretch.
        int seconds = (int) ((remaining + 19) / 20); // ceil to the next whole second
        holder.displayClientMessage(Component.translatable("message.shenanigans.hot_potato.fuse", seconds)
                .withStyle(remaining <= PANIC_TICKS ? ChatFormatting.RED : ChatFormatting.GOLD), true);

        tickSound(holder.serverLevel(), holder.getX(), holder.getY(), holder.getZ(), remaining);
        // Faint smoke so the holder (and nearby players) can tell this apart from a plain potato.
        holder.serverLevel().sendParticles(ParticleTypes.SMOKE, holder.getX(), holder.getEyeY(), holder.getZ(),
                1, 0.2, 0.2, 0.2, 0.01);
    }

    /**
     * Handles hot potatoes lying loose as item entities.
     */
    public static void onItemEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ItemEntity itemEntity)) {
            return;
        }
        Level level = itemEntity.level();
        if (level.isClientSide || !(level instanceof ServerLevel serverLevel)) {
            return;
        }
        ItemStack stack = itemEntity.getItem();
        if (!(stack.getItem() instanceof HotPotatoItem)) {
            return;
        }
        long remaining = remainingTicks(stack, level);
        if (remaining < 0L) {
            return; // unlit; normal item
        }
        if (remaining <= 0L) {
            // Discarded first so the same entity can't explode again on a later tick.
            itemEntity.discard();
            explodeAt(serverLevel, itemEntity.getX(), itemEntity.getY() + 0.2, itemEntity.getZ());
            return;
        }

        tickSound(serverLevel, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), remaining);
        serverLevel.sendParticles(ParticleTypes.SMOKE, itemEntity.getX(), itemEntity.getY() + 0.3,
                itemEntity.getZ(), 1, 0.1, 0.1, 0.1, 0.01);
    }

    /**
     * Tick cadence: one `remaining % interval` check decides whether this tick sounds at all;
     * the clicks get faster and higher-pitched as the fuse runs down.
     */
    private static void tickSound(ServerLevel level, double x, double y, double z, long remaining) {
        // Clicks every remaining/20 ticks, at least every 2: with 400 ticks left that is every 20
        // ticks, with 40 left every 2.
        int interval = (int) Math.max(2, remaining / 20);
        // Remaining falls by one each tick, so the modulo fires about once per interval, even as
        // the interval shrinks.
        if (remaining % interval != 0L) {
            return;
        }
        // Pitch goes from 0.6 with the fuse full up to 1.6 at zero; max(1, …) guards against a
        // configured fuse of 0.
        float pitch = 0.6F + (1.0F - (float) remaining / Math.max(1, fuseTicks()));
        level.playSound(null, x, y, z, SoundEvents.STONE_BUTTON_CLICK_ON, SoundSource.PLAYERS, 0.9F, pitch);
    }

    /**
     * Blast radius and block breaking come from the configuration.
     */
    private static void explodeAt(ServerLevel level, double x, double y, double z) {
        float radius = Config.HOT_POTATO_BLAST_RADIUS.get().floatValue();
        boolean breakBlocks = Config.HOT_POTATO_BREAKS_BLOCKS.get();
        level.explode(null, x, y, z, radius,
                breakBlocks ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);
        // A NONE explosion is less visible, so a large burst is added by hand to keep the bang
        // readable.
        if (!breakBlocks) {
            level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        // Particles spread across a region scaled to the radius, so bigger blasts look bigger.
        level.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 8, radius * 0.35, radius * 0.25, radius * 0.35, 0.0);
        level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 24, radius * 0.35, radius * 0.35, radius * 0.35, 0.02);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        boolean lit = stack.get(ModDataComponents.FUSE_EXPIRY.get()) != null;
        tooltip.add(Component.translatable(lit ? "item.shenanigans.hot_potato.tooltip.lit"
                : "item.shenanigans.hot_potato.tooltip.unlit").withStyle(lit ? ChatFormatting.RED : ChatFormatting.DARK_GRAY));
    }
}
