// Stand-in for the game's class.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record ClientboundSetEntityMotionPacket(int id, Vec3 movement) {
    /**
     * The motion is kept exactly; the game clamps each axis to between -3.9 and 3.9 before
     * sending.
     */
    public ClientboundSetEntityMotionPacket(Entity entity) { this(entity.getId(), entity.getDeltaMovement()); }
}
