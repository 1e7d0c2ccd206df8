// Stand-in for the game's class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

// One process plays server and client, so the client sees the server level's entities.
public class ClientLevel {
    private final Level level;
    public ClientLevel(Level level) { this.level = level; }
    public Entity getEntity(int id) { return level.getEntity(id); }
}
