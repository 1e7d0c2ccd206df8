// Stand-in for NeoForge's class.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();
    protected DeferredRegister(String namespace) { this.namespace = namespace; }

    /**
     * The registry key is ignored here, so this register's entries bind on any RegisterEvent,
     * while NeoForge ties the register to that one registry.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    public static DataComponents createDataComponents(ResourceKey<DataComponentType<?>> registry, String namespace) {
        return new DataComponents(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(id(name)), supplier);
    }

    /**
     * Duplicate names and entries added after RegisterEvent are both accepted here, while NeoForge
     * rejects both with an exception.
     */
    protected <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<?> supplier) {
        entries.put(holder, supplier);
        return holder;
    }

    protected ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(namespace, name); }
    public Collection<DeferredHolder<T, ?>> getEntries() { return entries.keySet(); }

    // Each entry is made and bound, in the order registered, when RegisterEvent is posted on the bus.
    public void register(IEventBus bus) {
        // Each posting of RegisterEvent calls every supplier again and rebinds to new objects,
        // while NeoForge fills only its own registry and refuses a second bus.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, supplier) -> holder.bind(supplier.get())));
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(namespace); }

        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory,
                                                               BlockBehaviour.Properties properties) {
            return add(new DeferredBlock<>(id(name)), () -> factory.apply(properties));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(namespace); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                                                            Item.Properties properties) {
            return add(new DeferredItem<>(id(name)), () -> factory.apply(properties));
        }

        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredBlock<?> block) {
            return registerItem(block.getId().getPath(), properties -> new BlockItem(block.get(), properties), new Item.Properties());
        }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(String namespace) { super(namespace); }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name,
                UnaryOperator<DataComponentType.Builder<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()).build());
        }
    }
}
