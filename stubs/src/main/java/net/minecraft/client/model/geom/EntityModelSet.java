// Stand-in for the game's class.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;
    public EntityModelSet(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) { this.layers = layers; }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = layers.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        // Runs the supplier on every bake; the game keeps built definitions.
        return definition.get().bakeRoot();
    }
}
