package com.dalvifen.shenanigans.effect;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

/** Shields entities from fall damage for a while, counted in game time. */
public final class FallGuard {

    private FallGuard() {
    }

    /** The game time at which each entity's guard runs out. */
    private static final Map<LivingEntity, Long> GUARDED_UNTIL = new WeakHashMap<>();

    /** A guard that already runs longer is kept. */
    public static void protect(LivingEntity entity, int ticks) {
        GUARDED_UNTIL.merge(entity, entity.level().getGameTime() + ticks, Math::max);
    }

    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        Long until = GUARDED_UNTIL.get(entity);
        if (until == null) {
            return;
        }
        if (entity.level().getGameTime() < until) {
            event.setCanceled(true);
        } else {
            GUARDED_UNTIL.remove(entity);
        }
    }
}
