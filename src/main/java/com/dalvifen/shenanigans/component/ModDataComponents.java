package com.dalvifen.shenanigans.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "shenanigans");

    /**
     * The game time a lit hot potato goes off. Persistent, so a lit potato stays lit across a save,
     * and synchronized, so the client's tooltip sees it lit.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Long>> FUSE_EXPIRY =
            DATA_COMPONENTS.registerComponentType("fuse_expiry",
                    builder -> builder.persistent(Codec.LONG).networkSynchronized(ByteBufCodecs.VAR_LONG));

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
