// Stand-in for the game's class.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
    private final List<float[]> cubes = new ArrayList<>();
    public static CubeListBuilder create() { return new CubeListBuilder(); }

    // No textures are sampled here.
    public CubeListBuilder texOffs(int u, int v) { return this; }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        // Keeps the corners only; the game also records texture offset and mirroring.
        cubes.add(new float[] {x, y, z, x + width, y + height, z + depth});
        return this;
    }

    List<float[]> getCubes() {
        return cubes;
    }
}
