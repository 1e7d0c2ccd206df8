/*
 * Defines the server-to-client packet carrying an entity's network id and whether it is prone,
 * identified by TYPE and serialized by STREAM_CODEC.
 */
package com.dalvifen.shenanigans.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Broadcasts the prone state of an entity to the client. */
public record ProneSyncPayload(int entityId, boolean prone) implements CustomPacketPayload {

    public static final Type<ProneSyncPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("shenanigans", "prone_sync"));

    /**
     * Writes the id as a VarInt, then the flag as one byte; decoding reads them in that same
     * order.
     */
    public static final StreamCodec<ByteBuf, ProneSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ProneSyncPayload::entityId,
            ByteBufCodecs.BOOL, ProneSyncPayload::prone,
            ProneSyncPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
