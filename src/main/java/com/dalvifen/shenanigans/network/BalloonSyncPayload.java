/*
 * Defines the server-to-client packet carrying an entity's network id and its balloon count,
 * identified by TYPE and serialized by STREAM_CODEC.
 */
package com.dalvifen.shenanigans.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Broadcasts how many balloons an entity is currently carrying to clients. */
public record BalloonSyncPayload(int entityId, int count) implements CustomPacketPayload {

    public static final Type<BalloonSyncPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("shenanigans", "balloon_sync"));

    /**
     * Writes entityId then count as VarInts and reads them back in that order into the
     * constructor; a small count such as 3 takes one byte.
     */
    public static final StreamCodec<ByteBuf, BalloonSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, BalloonSyncPayload::entityId,
            ByteBufCodecs.VAR_INT, BalloonSyncPayload::count,
            BalloonSyncPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
