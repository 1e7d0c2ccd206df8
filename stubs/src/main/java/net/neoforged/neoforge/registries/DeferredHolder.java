// Stand-in for NeoForge's class.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;
    protected DeferredHolder(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        // NeoForge first looks the id up in its registry, and throws NullPointerException rather
        // than IllegalStateException when that lookup fails.
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + id);
        return value;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }
}
