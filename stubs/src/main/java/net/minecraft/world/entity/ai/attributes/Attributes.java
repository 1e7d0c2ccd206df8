// Stand-in for the game's class.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class Attributes {
    /**
     * These are bare default values with no range; the game's ranged attributes clamp their values
     * to set bounds.
     */
    public static final Holder<Attribute> JUMP_STRENGTH = Holder.direct(new Attribute("attribute.name.generic.jump_strength", 0.42)),
            MOVEMENT_SPEED = Holder.direct(new Attribute("attribute.name.generic.movement_speed", 0.7)),
            SCALE = Holder.direct(new Attribute("attribute.name.generic.scale", 1.0));
}
