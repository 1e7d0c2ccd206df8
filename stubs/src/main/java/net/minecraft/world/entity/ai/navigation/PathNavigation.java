// Stand-in for the game's class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

// No pathfinding: the mob walks a straight line toward its target.
public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speedModifier;
    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * This always returns true; the game's moveTo returns false when it finds no path to the
     * entity.
     */
    public boolean moveTo(Entity target, double speedModifier) {
        this.target = target;
        this.speedModifier = speedModifier;
        return true;
    }

    public void tick() {
        if (target == null) return;
        Vec3 toTarget = target.position().subtract(mob.position());
        double step = mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue() * speedModifier;
        Vec3 move = toTarget.length() <= step ? toTarget : toTarget.normalize().scale(step);
        mob.setPos(mob.getX() + move.x, mob.getY() + move.y, mob.getZ() + move.z);
    }
}
