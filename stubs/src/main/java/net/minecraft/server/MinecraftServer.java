// Stand-in for the game's class.
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.*;

// One level, the overworld.
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    /**
     * Only ServerTickEvent.Post is posted, after the level ticks; NeoForge also posts
     * ServerTickEvent.Pre before it.
     */
    public void tick() { overworld.tick(); NeoForge.EVENT_BUS.post(new ServerTickEvent.Post()); }
    public void stopServer() { NeoForge.EVENT_BUS.post(new ServerStoppedEvent()); }
}
