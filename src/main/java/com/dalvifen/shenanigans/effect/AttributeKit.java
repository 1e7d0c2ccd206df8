/*
 * Keeps at most one transient modifier per id on an entity's attribute. apply removes any existing
 * modifier with that id before adding the new one, and clear removes it again; both do nothing for
 * an entity whose attribute instance is missing.
 */
package com.dalvifen.shenanigans.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** Transient attribute modifiers by id; an entity without the attribute is left alone. */
public final class AttributeKit {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AttributeKit() {
    }

    /** Replaces any modifier with the same id. */
    public static void apply(LivingEntity entity, Holder<Attribute> attribute, ResourceLocation id, double amount,
                             AttributeModifier.Operation operation) {
        // getAttribute gives null when the entity's type has no such attribute, which is the case
        // the class header lets pass.
        AttributeInstance instance = entity.getAttribute(attribute);
        if (instance == null) {
            return;
        }
        // Removing first means a second apply with the same id replaces the amount instead of
        // adding a second modifier.
        instance.removeModifier(id);
        instance.addTransientModifier(new AttributeModifier(id, amount, operation));
    }

    /**
     * A clear with no matching modifier, or no attribute at all, changes nothing.
     */
    public static void clear(LivingEntity entity, Holder<Attribute> attribute, ResourceLocation id) {
        AttributeInstance instance = entity.getAttribute(attribute);
        if (instance != null) {
            instance.removeModifier(id);
        }
    }
}
