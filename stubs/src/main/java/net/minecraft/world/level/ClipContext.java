// Stand-in for the game's class.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

// Every block is a full cube here, so the shape and fluid modes change nothing.
public class ClipContext {
    private final Vec3 from, to;
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; }
    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public enum Block { COLLIDER }
    public enum Fluid { NONE }
}
