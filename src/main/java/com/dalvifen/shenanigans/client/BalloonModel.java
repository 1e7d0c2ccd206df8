/*
 * Builds a balloon model from two boxes on one root part: a one-pixel-thick string and an 8 by 10
 * by 8 balloon resting on top of it. Both boxes hang from the part's origin with no pose offset,
 * and rendering draws the root with whatever buffer, light and colour the caller passes.
 */
package com.dalvifen.shenanigans.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** One balloon on its string, drawn by {@link BalloonLayer}. */
public class BalloonModel extends Model {

    /**
     * The key under which createBodyLayer's definition is registered and later baked into the root
     * passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("shenanigans", "balloon"), "main");

    private final ModelPart root;

    public BalloonModel(ModelPart root) {
        // The render type is chosen per texture, with cutout and no back-face culling.
        super(RenderType::entityCutoutNoCull);
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Model space y grows downward: the string rises from the part's origin, where the strings
        // meet, and the balloon sits on top of it.
        root.addOrReplaceChild("string", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-0.5F, -24.0F, -0.5F, 1.0F, 24.0F, 1.0F), PartPose.ZERO);
        // The balloon spans y -34 to -24, so its bottom meets the top of the string at -24.
        // texOffs(4, 0) places its texture just right of the string's, on the 64 by 32 sheet.
        root.addOrReplaceChild("balloon", CubeListBuilder.create().texOffs(4, 0)
                .addBox(-4.0F, -34.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                               int color) {
        // Rendering the root draws both children, which gives the 16 corners ClientTest counts per
        // balloon.
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
