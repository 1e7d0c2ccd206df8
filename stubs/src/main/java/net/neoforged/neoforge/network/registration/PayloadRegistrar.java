// Stand-in for NeoForge's class.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    // How the client receives each payload type: encoded, decoded and handed to its handler.
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_CLIENT = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // The handler runs inside sendToPlayer, before that call returns, while NeoForge delivers
        // the payload to the client later over the connection.
        TO_CLIENT.put(type, payload -> {
            ByteBuf wire = Unpooled.buffer();
            codec.encode(wire, (T) payload);
            handler.handle(codec.decode(wire), Runnable::run);
        });
        return this;
    }
}
