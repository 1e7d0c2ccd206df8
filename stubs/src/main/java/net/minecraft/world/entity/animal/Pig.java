// Stand-in for the game's class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Pig extends PathfinderMob {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        // Omits the game's max health of 10.
        return createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }
}
