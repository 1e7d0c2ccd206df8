// Stand-in for NeoForge's class.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
            definitions.put(layer, definition);
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            providers.put(type, provider);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final EntityRenderDispatcher dispatcher;
        public AddLayers(EntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }
        public EntityModelSet getEntityModels() { return dispatcher.models; }
        public Set<PlayerSkin.Model> getSkins() { return dispatcher.playerRenderers.keySet(); }
        public EntityRenderer<? extends Player> getSkin(PlayerSkin.Model skin) { return dispatcher.playerRenderers.get(skin); }
        public Set<EntityType<?>> getEntityTypes() { return dispatcher.renderers.keySet(); }

        @SuppressWarnings("unchecked")
        public <T extends Entity> EntityRenderer<T> getRenderer(EntityType<? extends T> type) {
            return (EntityRenderer<T>) dispatcher.renderers.get(type);
        }
    }
}
