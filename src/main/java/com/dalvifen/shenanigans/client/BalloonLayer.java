package com.dalvifen.shenanigans.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the balloons tied to an entity, using the count the server last sent
 * to {@link ClientBalloons}.
 *
 * The bobbing is a function of entity age, and the trailing lean follows the
 * entity's movement since the last tick.
 */
public class BalloonLayer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shenanigans", "textures/entity/balloon.png");

    /** Degrees between strings, with the middle one at zero. */
    private static final float FAN_SPACING = 26.0F;

    /** How far outward the outer strings lean, in degrees. */
    private static final float FAN_LEAN = 14.0F;

    /** Idle sway, in degrees of cycle peak. */
    private static final float BOB_DEGREES = 11.0F;

    /** Degrees per tick of the idle sway. */
    private static final float BOB_SPEED = 7.2F;

    /** Degrees of string lean per block moved in a tick. */
    private static final float TRAIL_STRENGTH = 130.0F;

    /** No string leans further than this, in degrees. */
    private static final float MAX_TRAIL = 38.0F;

    /** Height of the model's origin in model space. */
    private static final float MODEL_ORIGIN_HEIGHT = 1.501F;

    private final BalloonModel model;

    public BalloonLayer(RenderLayerParent<T, M> parent, EntityModelSet models) {
        super(parent);
        this.model = new BalloonModel(models.bakeLayer(BalloonModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       T entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        int count = ClientBalloons.get(entity.getId());
        // Zero means the server sent nothing or cleared the count; invisible entities also hide
        // their balloons.
        if (count <= 0 || entity.isInvisible()) {
            return;
        }

        // Hang from the head, not the feet. The part is pivoted at its own origin,
        // so this is where the strings meet and where they swing.
        float attachY = MODEL_ORIGIN_HEIGHT - entity.getType().getHeight();

        // Movement since the last tick.
        double dx = entity.getX() - entity.xo;
        double dz = entity.getZ() - entity.zo;

        // Express it relative to where the body is facing, so the strings swing
        // with the torso when it turns.
        float yaw = entity.yBodyRot * Mth.DEG_TO_RAD;
        // Rotates world movement into the body's frame: forward is movement along the facing and
        // strafe is sideways movement.
        float forward = (float) (-dx * Mth.sin(yaw) + dz * Mth.cos(yaw));
        float strafe = (float) (dx * Mth.cos(yaw) + dz * Mth.sin(yaw));

        // For example 0.2 blocks forward in a tick gives 26 degrees; anything from about 0.29
        // blocks up is clamped to 38.
        float trailPitch = Mth.clamp(forward * TRAIL_STRENGTH, -MAX_TRAIL, MAX_TRAIL);
        float trailRoll = Mth.clamp(strafe * TRAIL_STRENGTH, -MAX_TRAIL, MAX_TRAIL);

        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));

        for (int index = 0; index < count; index++) {
            poseStack.pushPose();
            poseStack.translate(0.0F, attachY, 0.0F);

            // The whole bundle leans with motion.
            poseStack.mulPose(Axis.XP.rotationDegrees(trailPitch));
            // Negated, so strafing tilts the strings away from the direction of motion.
            poseStack.mulPose(Axis.ZP.rotationDegrees(-trailRoll));

            // A single balloon hangs straight; several fan out around the middle,
            // with every string but the centre one leaning outward.
            float spread = count == 1 ? 0.0F : (index - (count - 1) / 2.0F) * FAN_SPACING;
            // With an even count no string lands at zero, so every string leans.
            float lean = Math.abs(spread) < 0.01F ? 0.0F : Math.copySign(FAN_LEAN, spread);

            // The 97 degree offset per balloon keeps them from swaying in step.
            float phase = (ageInTicks * BOB_SPEED + index * 97.0F) * Mth.DEG_TO_RAD;
            poseStack.mulPose(Axis.YP.rotationDegrees(spread));
            poseStack.mulPose(Axis.ZP.rotationDegrees(lean + Mth.sin(phase) * BOB_DEGREES));
            // Scaling the phase by 0.7 gives a slower cycle on the second axis, so the sway never
            // settles into a fixed loop.
            poseStack.mulPose(Axis.XP.rotationDegrees(Mth.cos(phase * 0.7F) * BOB_DEGREES * 0.6F));

            model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY, -1);
            poseStack.popPose();
        }
    }
}
