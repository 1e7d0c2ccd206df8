package com.dalvifen.shenanigans.network;

import com.dalvifen.shenanigans.client.ClientBalloons;
import com.dalvifen.shenanigans.client.ClientPoses;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork {

    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string "1", so bump it whenever a payload
        // layout changes.
        PayloadRegistrar registrar = event.registrar("1");

        // Handlers run on the network thread; enqueueWork moves the apply onto the main client
        // thread before touching entities.
        registrar.playToClient(BalloonSyncPayload.TYPE, BalloonSyncPayload.STREAM_CODEC,
                (payload, ctx) -> ctx.enqueueWork(() -> ClientBalloons.apply(payload)));

        registrar.playToClient(ProneSyncPayload.TYPE, ProneSyncPayload.STREAM_CODEC,
                (payload, ctx) -> ctx.enqueueWork(() -> ClientPoses.apply(payload)));
    }

    /**
     * Syncs the prone state of the given entity to itself and all nearby tracking clients.
     * Does nothing when called on the client side.
     */
    public static void syncProne(LivingEntity entity, boolean prone) {
        // Only the server sends; a client-side call would have no players to distribute to.
        if (entity.level().isClientSide()) return;
        // The entity itself is included so a player sees their own prone state, not just others
        // watching them.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                entity,
                new ProneSyncPayload(entity.getId(), prone)
        );
    }

    /**
     * Syncs the balloon count for an entity to itself and all nearby tracking clients.
     * Does nothing when called on the client side.
     */
    public static void syncBalloons(LivingEntity entity, int count) {
        // Same server-only guard as prone sync.
        if (entity.level().isClientSide()) return;
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                entity,
                new BalloonSyncPayload(entity.getId(), count)
        );
    }
}
