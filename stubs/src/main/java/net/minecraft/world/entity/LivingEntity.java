// Stand-in for the game's class.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    public float yBodyRot, yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).baseValues()
                .forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MOVEMENT_SPEED).add(Attributes.JUMP_STRENGTH).add(Attributes.SCALE);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public boolean addEffect(MobEffectInstance effect) {
        // An equal or higher amplifier replaces the old instance, and the call always returns
        // true; the game also weighs duration and returns false when nothing changed.
        effects.merge(effect.getEffect(), effect, (old, added) -> added.getAmplifier() < old.getAmplifier() ? old : added);
        return true;
    }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
}
