// Stand-in for the game's class.
package net.minecraft.server.players;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class PlayerList {
    private final MinecraftServer server;
    public PlayerList(MinecraftServer server) { this.server = server; }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        server.overworld().players().forEach(player -> player.displayClientMessage(message, overlay));
    }

    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.discard();
    }
}
