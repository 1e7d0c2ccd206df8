// Stand-in for the game's class.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;

// Cubes are {x1, y1, z1, x2, y2, z2} in sixteenths; drawing sends their eight corners, untextured.
public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
    }

    /**
     * Light, overlay and colour are ignored and there is no visibility flag; the game skips hidden
     * parts and sends lit, coloured quads.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        poseStack.translate(x / 16, y / 16, z / 16);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        for (float[] cube : cubes) {
            for (int corner = 0; corner < 8; corner++) {
                Vector3f at = poseStack.pose().transformPosition(new Vector3f(cube[(corner & 1) * 3],
                        cube[1 + (corner >> 1 & 1) * 3], cube[2 + (corner >> 2 & 1) * 3]).div(16));
                buffer.addVertex(at.x, at.y, at.z);
            }
        }
        children.values().forEach(child -> child.render(poseStack, buffer, packedLight, packedOverlay, color));
        poseStack.popPose();
    }
}
