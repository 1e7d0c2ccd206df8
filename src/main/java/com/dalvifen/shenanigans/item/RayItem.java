package com.dalvifen.shenanigans.item;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Base for items that fire a ray from the player's eye and act on whatever they're looking at
 * (a living entity). Most of the prop is server-side; the client just sees the success animation.
 */
public abstract class RayItem extends Item {

    /** Max reach in blocks. */
    private final double range;
    /** Cooldown in ticks applied on a hit. */
    private final int hitCooldown;
    /** Cooldown in ticks applied on a miss. */
    private final int missCooldown;

    /**
     * Range is in blocks; both cooldowns are in ticks, with 20 ticks per second.
     */
    protected RayItem(Properties properties, double range, int hitCooldown, int missCooldown) {
        super(properties);
        this.range = range;
        this.hitCooldown = hitCooldown;
        this.missCooldown = missCooldown;
    }

    /** Called server-side when the ray connects with a living entity. */
    protected abstract void onHitEntity(ServerPlayer user, LivingEntity target, ItemStack stack, boolean sneaking);

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Client side stops here and only reports success so the swing animation plays; all
        // targeting runs on the server.
        if (!(player instanceof ServerPlayer user) || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // Sneaking is read once here and passed down, so subclasses see the state at use time.
        LivingEntity target = findTarget(user, range);
        if (target != null) {
            onHitEntity(user, target, stack, user.isShiftKeyDown());
            user.getCooldowns().addCooldown(this, hitCooldown);
        } else {
            // A miss gets an audible cue and its own, usually shorter, cooldown.
            serverLevel.playSound(null, user.getX(), user.getEyeY(), user.getZ(),
                    SoundEvents.DISPENSER_FAIL, SoundSource.PLAYERS, 0.7f, 1.4f);
            user.getCooldowns().addCooldown(this, missCooldown);
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // ---------------------------------------------------------------------
    //  Targeting
    // ---------------------------------------------------------------------

    /**
     * Find the living entity the player is looking at within {@code range}. Blocks obstruct the
     * ray: entities past a wall are not returned, and never the user themself.
     */
    protected static LivingEntity findTarget(ServerPlayer user, double range) {
        Level level = user.level();
        Vec3 eye = user.getEyePosition();
        Vec3 look = user.getViewVector(1f);
        Vec3 end = eye.add(look.scale(range));

        // How far before the ray is blocked by terrain?
        BlockHitResult blockHit = level.clip(new ClipContext(
                eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, user));
        // Squared distances avoid square roots; entities beyond the first solid block are excluded
        // by starting bestSq at this limit.
        double reachSq = blockHit.getType() == HitResult.Type.MISS
                ? eye.distanceToSqr(end)
                : eye.distanceToSqr(blockHit.getLocation());

        // Candidate search box spanning the whole possible ray.
        AABB searchBox = new AABB(eye, end).inflate(1.0);

        LivingEntity best = null;
        double bestSq = reachSq;

        for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, searchBox,
                e -> e != user && e.isAlive() && !e.isSpectator())) {

            // Hitboxes are enlarged a little to make aiming easier.
            AABB hitbox = candidate.getBoundingBox().inflate(0.3);
            double distSq;
            // If the eye is already inside an inflated hitbox, clip finds no entry point, so that
            // entity counts as distance zero.
            if (hitbox.contains(eye)) {
                distSq = 0.0;
            } else {
                Optional<Vec3> enter = hitbox.clip(eye, end);
                if (enter.isEmpty()) {
                    continue;
                }
                distSq = eye.distanceToSqr(enter.get());
            }

            // Using <= means on equal distance the later candidate wins; a target exactly at the
            // wall distance still counts.
            if (distSq <= bestSq) {
                bestSq = distSq;
                best = candidate;
            }
        }

        return best;
    }

    // ---------------------------------------------------------------------
    //  Shared feedback
    // ---------------------------------------------------------------------

    /** Show a message above the hotbar if the target is a player (the person getting pranked). */
    protected static void tell(LivingEntity entity, Component message) {
        // Non-player targets have no hotbar, so the message is silently dropped.
        if (entity instanceof ServerPlayer player) {
            player.displayClientMessage(message, true);
        }
    }
}
