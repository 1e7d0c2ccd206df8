// Stand-in for the game's class.
package net.minecraft.util;

public class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    /**
     * This uses exact Math.sin and Math.cos; the game reads a 65536-entry table, so its results
     * differ slightly.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float cos(float value) { return (float) Math.cos(value); }
    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    public static int floor(double value) { return (int) Math.floor(value); }
}
