// Stand-in for the game's class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final int id = NEXT_ID.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean removed, invisible, shiftKeyDown;
    public double xo, zo;
    public int tickCount;
    public float fallDistance;
    public boolean hurtMarked;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return getY() + type.eyeHeight; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYHeadRot(float yHeadRot) {}
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean isSpectator() { return false; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    // Nothing rides anything here.
    public boolean isPassenger() { return false; }
    public void stopRiding() {}
    public void resetFallDistance() { fallDistance = 0; }

    // Yaw 0 looks along +z, pitch 90 straight down.
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        xo = x;
        zo = z;
        setYRot(yRot);
        setXRot(xRot);
    }

    /**
     * Only the position is set, and xo/zo keep their old values; the game routes this through
     * moveTo, which also resets the old position.
     */
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public AABB getBoundingBox() {
        // The box is sized from the type alone; the SCALE attribute does not grow it, as it does
        // for the game's living entities.
        double half = type.getWidth() / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
    /**
     * This only records xo/zo and counts ticks; nothing here or in LivingEntity moves the entity
     * by its deltaMovement or applies gravity, as the game's living entities do each tick.
     */
    public void tick() { xo = getX(); zo = getZ(); tickCount++; }
}
