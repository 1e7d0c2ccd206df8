package com.dalvifen.shenanigans.effect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Server-tick countdowns per entity and key. Scheduling again under a key that is still counting
 * restarts it, so each entity has at most one countdown per key.
 */
public final class Timers {

    private Timers() {
    }

    private static final Map<LivingEntity, Map<String, Countdown>> COUNTDOWNS = new HashMap<>();

    private static final class Countdown {
        private int ticksLeft;
        private final Consumer<LivingEntity> callback;

        private Countdown(int ticksLeft, Consumer<LivingEntity> callback) {
            this.ticksLeft = ticksLeft;
            this.callback = callback;
        }
    }

    /** Calls the callback with the entity once the given number of server ticks has passed. */
    public static void schedule(LivingEntity entity, String key, int ticks, Consumer<LivingEntity> callback) {
        COUNTDOWNS.computeIfAbsent(entity, e -> new HashMap<>()).put(key, new Countdown(ticks, callback));
    }

    public static void cancel(LivingEntity entity, String key) {
        Map<String, Countdown> countdowns = COUNTDOWNS.get(entity);
        if (countdowns != null) {
            countdowns.remove(key);
        }
    }

    public static void onServerTick(ServerTickEvent.Post event) {
        // Callbacks run after the sweep, so one that schedules again doesn't change the maps
        // while they are being walked.
        List<Runnable> due = new ArrayList<>();
        COUNTDOWNS.forEach((entity, countdowns) -> countdowns.values().removeIf(countdown -> {
            if (--countdown.ticksLeft > 0) {
                return false;
            }
            due.add(() -> countdown.callback.accept(entity));
            return true;
        }));
        COUNTDOWNS.values().removeIf(Map::isEmpty);
        due.forEach(Runnable::run);
    }

    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        COUNTDOWNS.remove(event.getEntity());
    }

    public static void onServerStopped(ServerStoppedEvent event) {
        COUNTDOWNS.clear();
    }
}
