// Stand-in for the game's class.
package net.minecraft.server.level;

import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
