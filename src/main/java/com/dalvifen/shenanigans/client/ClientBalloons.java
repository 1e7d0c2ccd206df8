package com.dalvifen.shenanigans.client;

import com.dalvifen.shenanigans.network.BalloonSyncPayload;

import java.util.HashMap;
import java.util.Map;

/**
 * The balloon counts the server last sent, keyed by entity id.
 *
 * Nothing here decides anything. The server sends a number, and until it sends
 * another one this is what is drawn.
 */
public final class ClientBalloons {

    private ClientBalloons() {
    }

    private static final Map<Integer, Integer> COUNTS = new HashMap<>();

    /**
     * A count of zero or less removes the entry instead of storing it, so the map holds only
     * entities that have balloons.
     */
    public static void apply(BalloonSyncPayload payload) {
        if (payload.count() <= 0) {
            COUNTS.remove(payload.entityId());
        } else {
            COUNTS.put(payload.entityId(), payload.count());
        }
    }

    public static int get(int entityId) {
        return COUNTS.getOrDefault(entityId, 0);
    }

    /**
     * Entity ids are reused across connections, so stale counts must be dropped on logout.
     */
    public static void clear() {
        COUNTS.clear();
    }
}
