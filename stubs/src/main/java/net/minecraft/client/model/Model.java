// Stand-in for the game's class.
package net.minecraft.client.model;

import java.util.function.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public abstract class Model {
    private final Function<ResourceLocation, RenderType> renderType;
    public Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }
    public final RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }

    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                        int color);
}
