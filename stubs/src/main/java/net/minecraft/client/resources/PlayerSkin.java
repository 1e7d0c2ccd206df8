// Stand-in for the game's class.
package net.minecraft.client.resources;

public final class PlayerSkin {
    public enum Model { SLIM, WIDE }
}
