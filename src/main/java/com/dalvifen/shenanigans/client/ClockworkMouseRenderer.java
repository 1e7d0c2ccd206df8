/*
 * Draws the clockwork mouse with a standard mob renderer. The model is baked from the layer that
 * ShenanigansClient registers, every mouse uses one texture, and the shadow radius is 0.25 blocks.
 */
package com.dalvifen.shenanigans.client;

import com.dalvifen.shenanigans.entity.ClockworkMouseEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for the clockwork mouse.
 */
public class ClockworkMouseRenderer extends MobRenderer<ClockworkMouseEntity, ClockworkMouseModel> {

    /**
     * Resolves under the mod namespace to textures/entity/clockwork_mouse.png in the assets.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shenanigans", "textures/entity/clockwork_mouse.png");

    public ClockworkMouseRenderer(EntityRendererProvider.Context context) {
        // A small shadow to match the mouse's size.
        super(context, new ClockworkMouseModel(context.bakeLayer(ClockworkMouseModel.LAYER)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(ClockworkMouseEntity entity) {
        return TEXTURE;
    }
}
