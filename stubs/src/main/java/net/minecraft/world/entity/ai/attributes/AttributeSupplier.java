// Stand-in for the game's class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.*;

public record AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
    public static class Builder {
        private final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().defaultValue()); }

        public Builder add(Holder<Attribute> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(baseValues)); }
    }
}
