// Stand-in for the game's class.
package net.minecraft.world.effect;

public class MobEffect {
}
