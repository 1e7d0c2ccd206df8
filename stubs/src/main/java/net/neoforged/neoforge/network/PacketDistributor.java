// Stand-in for NeoForge's class.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.send(payload);
        // The client handler runs here at once, unlike NeoForge's network send.
        PayloadRegistrar.TO_CLIENT.get(payload.type()).accept(payload);
    }

    // Every player in the entity's level tracks it; a player entity is one of them.
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        for (Player player : entity.level().players()) {
            sendToPlayer((ServerPlayer) player, payload);
        }
    }
}
