// Stand-in for the game's class.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * LONG encodes and decodes nothing here, unlike DataFixerUpper's Codec.LONG.
     */
    Codec<Long> LONG = new Codec<>() {};
}
