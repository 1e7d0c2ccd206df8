/*
 * Shapes the clockwork mouse from four boxes: a body, a head in front, a thin tail behind and an
 * upright key on the back. The constructor looks up the key part by name, and setupAnim turns only
 * that part, spinning it with the entity's age. Rendering draws the whole root, all four boxes.
 */
package com.dalvifen.shenanigans.client;

import com.dalvifen.shenanigans.entity.ClockworkMouseEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ClockworkMouseModel extends EntityModel<ClockworkMouseEntity> {

    /**
     * The layer key that createBodyLayer's definition is registered under and looked up by.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("shenanigans", "clockwork_mouse"), "main");

    private final ModelPart root;
    private final ModelPart key;

    public ClockworkMouseModel(ModelPart root) {
        this.root = root;
        // The name must match the "key" child added in createBodyLayer, since getChild looks it up
        // by that name.
        this.key = root.getChild("key");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // With offset 24 the body's box runs from y 20 down to the ground line at 24 and from z -4
        // to 4. The head, offset to z -4 with depth -3 to 0, spans z -7 to -4 just in front. The
        // tail starts at z 4 and reaches back to 10.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.5F, -4.0F, -4.0F, 5.0F, 4.0F, 8.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 12)
                .addBox(-2.0F, -3.0F, -3.0F, 4.0F, 3.0F, 3.0F), PartPose.offset(0.0F, 24.0F, -4.0F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(14, 12)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 6.0F), PartPose.offset(0.0F, 23.0F, 4.0F));
        // The wind-up key stands on the back and turns about its upright shaft.
        root.addOrReplaceChild("key", CubeListBuilder.create().texOffs(0, 18)
                .addBox(-2.0F, -3.0F, -0.5F, 4.0F, 3.0F, 1.0F), PartPose.offset(0.0F, 20.0F, 1.0F));
        // The key's box spans y 17 to 20 after its offset, so it stands on the body's top face at
        // y 20.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(ClockworkMouseEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // Turns 0.3 radians per tick, so one full turn takes about 21 ticks (2π / 0.3 ≈ 20.9);
        // nothing else in the model moves.
        key.yRot = ageInTicks * 0.3F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                               int color) {
        // All four boxes are drawn, which makes the 4 × 8 corners ClientTest expects for the mouse
        // texture.
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
