// Stand-in for the game's class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation(this);
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes(); }
    public PathNavigation getNavigation() { return navigation; }

    @Override
    public void tick() { super.tick(); navigation.tick(); }
}
