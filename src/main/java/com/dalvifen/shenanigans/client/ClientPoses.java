package com.dalvifen.shenanigans.client;

import com.dalvifen.shenanigans.network.ProneSyncPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

/**
 * Applies the prone pose the server sends for a player.
 *
 * Written onto the entity as a forced pose, so rendering and the bounding box
 * follow it.
 */
public final class ClientPoses {

    private ClientPoses() {
    }

    public static void apply(ProneSyncPayload payload) {
        ClientLevel level = Minecraft.getInstance().level;
        // No level exists before joining a world, and the payload is then ignored.
        if (level == null) {
            return;
        }

        Entity entity = level.getEntity(payload.entityId());
        if (entity instanceof Player player) {
            // SWIMMING is the lying-flat pose; null hands pose control back to the normal logic.
            player.setForcedPose(payload.prone() ? Pose.SWIMMING : null);
        }
    }
}
