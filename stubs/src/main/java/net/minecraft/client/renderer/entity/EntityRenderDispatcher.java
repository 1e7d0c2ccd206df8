// Stand-in for the game's class.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.resources.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;

public class EntityRenderDispatcher {
    public EntityModelSet models;
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new EnumMap<>(PlayerSkin.Model.class);

    // Bakes the registered layers, then makes each registered renderer and a player renderer per skin model.
    public void load(EntityRenderersEvent.RegisterLayerDefinitions layers, EntityRenderersEvent.RegisterRenderers registered) {
        models = new EntityModelSet(layers.definitions);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        registered.providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        for (PlayerSkin.Model skin : PlayerSkin.Model.values()) {
            // The player's own body is not drawn here; its layers are.
            playerRenderers.put(skin, new LivingEntityRenderer<Player, EntityModel<Player>>(context, new EntityModel<>() {
                public void setupAnim(Player player, float a, float b, float c, float d, float e) {}
                public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {}
            }, 0.5F) {
                public ResourceLocation getTextureLocation(Player player) {
                    // A fixed default path per skin model; the game returns each player's own
                    // skin.
                    return ResourceLocation.withDefaultNamespace("textures/entity/player/" + skin.name().toLowerCase() + "/steve.png");
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Every player gets the wide renderer; the game picks by the player's skin model.
        return (EntityRenderer<? super T>) (entity instanceof Player ? playerRenderers.get(PlayerSkin.Model.WIDE)
                : renderers.get(entity.getType()));
    }
}
