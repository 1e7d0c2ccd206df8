/*
 * Client-only setup on the mod bus. It registers the layer definitions for the balloon and mouse
 * models and the mouse renderer, and adds a balloon layer to each living-entity renderer,
 * including every player skin renderer. A static block puts a logout listener on the game bus that
 * empties the client's balloon counts.
 */
package com.dalvifen.shenanigans.client;

import com.dalvifen.shenanigans.entity.ModEntities;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the client renderer
 * classes are absent.
 */
@EventBusSubscriber(modid = "shenanigans", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShenanigansClient {

    // Logging out is a game-bus event, so it can't be subscribed on the mod bus with the rest.
    static {
        NeoForge.EVENT_BUS.addListener(ShenanigansClient::onLoggingOut);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // These definitions must be registered here so the bakeLayer calls in BalloonLayer and
        // ClockworkMouseRenderer can find them.
        event.registerLayerDefinition(BalloonModel.LAYER_LOCATION, BalloonModel::createBodyLayer);
        event.registerLayerDefinition(ClockworkMouseModel.LAYER, ClockworkMouseModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CLOCKWORK_MOUSE.get(), ClockworkMouseRenderer::new);
    }

    /**
     * Add the balloon layer to every player renderer and every living-entity
     * renderer there is.
     */
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        EntityModelSet models = event.getEntityModels();

        // Player renderers are reached per skin model rather than through the entity-type list, so
        // they get their own loop.
        for (PlayerSkin.Model skin : event.getSkins()) {
            EntityRenderer<? extends Player> renderer = event.getSkin(skin);
            attach(renderer, models);
        }

        for (EntityType<?> type : event.getEntityTypes()) {
            // getRenderer needs a concrete type parameter, hence the unchecked cast. The result is
            // only used through attach's instanceof check.
            EntityRenderer<Entity> renderer = event.getRenderer(asEntityType(type));
            attach(renderer, models);
        }
    }

    @SuppressWarnings("unchecked")
    private static EntityType<Entity> asEntityType(EntityType<?> type) {
        return (EntityType<Entity>) type;
    }

    private static void attach(EntityRenderer<?> renderer, EntityModelSet models) {
        // Renderers that are not LivingEntityRenderer cannot take a RenderLayer, so they are
        // skipped.
        if (!(renderer instanceof LivingEntityRenderer living)) {
            return;
        }
        // The layer gets this renderer as its parent, so it draws within that entity's render
        // pass.
        living.addLayer(new BalloonLayer<>(living, models));
    }

    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Entity ids only hold within one connection. Clearing on logout keeps counts from a
        // previous world off entities that reuse those ids.
        ClientBalloons.clear();
    }
}
