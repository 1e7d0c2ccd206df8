// Stand-in for the game's class.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions PORTAL = new ParticleOptions() {}, SMOKE = new ParticleOptions() {},
            EXPLOSION = new ParticleOptions() {}, EXPLOSION_EMITTER = new ParticleOptions() {},
            LARGE_SMOKE = new ParticleOptions() {};
}
