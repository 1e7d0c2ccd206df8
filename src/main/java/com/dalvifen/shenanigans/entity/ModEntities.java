/*
 * Registers the clockwork mouse entity type through a deferred register on the mod bus, and adds a
 * listener that hands that type its attribute set. Both come from register, which has to be called
 * before registration and attribute creation are posted.
 */
package com.dalvifen.shenanigans.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "shenanigans");

    /**
     * A 0.4 by 0.3 block hitbox in the MISC category; the id given to build matches the registered
     * name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ClockworkMouseEntity>> CLOCKWORK_MOUSE =
            ENTITY_TYPES.register("clockwork_mouse", () -> EntityType.Builder
                    .of(ClockworkMouseEntity::new, MobCategory.MISC)
                    .sized(0.4F, 0.3F)
                    .build("shenanigans:clockwork_mouse"));

    /**
     * The attribute listener only takes effect if this runs before EntityAttributeCreationEvent is
     * posted, as Example does by constructing the mod first.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
        // A living entity can't be spawned before its type has attributes.
        modEventBus.addListener(ModEntities::registerAttributes);
    }

    private static void registerAttributes(EntityAttributeCreationEvent event) {
        // Mob defaults, plus a movement speed of 0.3.
        event.put(CLOCKWORK_MOUSE.get(), ClockworkMouseEntity.createAttributes().build());
    }
}
