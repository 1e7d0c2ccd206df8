// Stand-in for the game's class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.*;

public class AttributeInstance {
    private final double baseValue;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void removeModifier(ResourceLocation id) { modifiers.remove(id); }
    public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }

    // Added values first, then multiples of that sum, then each total multiplier in turn.
    public double getValue() {
        // The result is not clamped at the end; the game limits it to the attribute's allowed
        // range.
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + m.amount();
        return value;
    }
}
