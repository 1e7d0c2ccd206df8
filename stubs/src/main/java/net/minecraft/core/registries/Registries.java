// Stand-in for the game's class.
package net.minecraft.core.registries;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Registries {
    public static final ResourceKey<CreativeModeTab> CREATIVE_MODE_TAB = key("creative_mode_tab");
    public static final ResourceKey<DataComponentType<?>> DATA_COMPONENT_TYPE = key("data_component_type");
    public static final ResourceKey<EntityType<?>> ENTITY_TYPE = key("entity_type");

    private static <T> ResourceKey<T> key(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace(name));
    }
}
