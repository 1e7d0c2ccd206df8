// Stand-in for the game's class.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;

public class Minecraft {
    /**
     * Exists from class load; the game makes it at client start.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    public static Minecraft getInstance() { return INSTANCE; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
