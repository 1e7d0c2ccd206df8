// Stand-in for the game's class.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

// Nothing is saved or sent as whole item stacks here, so the codecs are not kept.
public final class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) { return this; }
        public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> codec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
