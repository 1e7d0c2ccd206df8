// Stand-in for the game's class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet models;
        public Context(EntityModelSet models) { this.models = models; }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return models.bakeLayer(layer); }
    }
}
