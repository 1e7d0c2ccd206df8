// Stand-in for the game's class.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /**
     * Takes only a position; the game's also takes color, UV, light and normal.
     */
    VertexConsumer addVertex(float x, float y, float z);
}
