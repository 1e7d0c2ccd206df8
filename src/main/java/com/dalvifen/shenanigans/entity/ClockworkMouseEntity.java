package com.dalvifen.shenanigans.entity;

import com.dalvifen.shenanigans.Config;
import com.dalvifen.shenanigans.effect.Timers;
import com.dalvifen.shenanigans.network.ModNetwork;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A wind-up mouse that runs at the nearest player and goes off when it reaches one, or when its
 * spring runs down. The player it reaches is knocked prone for a few seconds.
 */
public class ClockworkMouseEntity extends PathfinderMob {

    private static final double CHASE_RANGE = 16.0;
    /** Goes off within about a block of a player. */
    private static final double REACH_SQ = 1.0;
    /** The spring runs down after 30 seconds. */
    private static final int WIND_UP_TICKS = 600;
    /** Three seconds. */
    private static final int PRONE_TICKS = 60;
    private static final String PRONE_KEY = "clockwork_mouse_prone";

    public ClockworkMouseEntity(EntityType<? extends ClockworkMouseEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            return;
        }
        Player target = level().getNearestPlayer(this, CHASE_RANGE);
        if (target != null && distanceToSqr(target) <= REACH_SQ) {
            goOff(target);
        } else if (tickCount >= WIND_UP_TICKS) {
            goOff(null);
        } else if (target != null) {
            getNavigation().moveTo(target, 1.0);
        }
    }

    /** Reached is null when the spring ran down before the mouse got to anyone. */
    private void goOff(Player reached) {
        // Blocks break only when the config says so, as with the hot potato.
        boolean breakBlocks = Config.MOUSE_BREAKS_BLOCKS.get();
        level().explode(this, getX(), getY(), getZ(), Config.MOUSE_BLAST_RADIUS.get().floatValue(),
                breakBlocks ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);
        discard();
        if (reached != null) {
            ModNetwork.syncProne(reached, true);
            Timers.schedule(reached, PRONE_KEY, PRONE_TICKS, player -> ModNetwork.syncProne(player, false));
        }
    }
}
