// Stand-in for the game's class.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    // Every packet and payload sent to the player, in order.
    public final List<Object> sent = new ArrayList<>();
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public void send(Object packet) { sent.add(packet); }
    /**
     * Moves at once; the game waits for the client to confirm.
     */
    public void teleport(double x, double y, double z, float yRot, float xRot) { player.moveTo(x, y, z, yRot, xRot); }
}
