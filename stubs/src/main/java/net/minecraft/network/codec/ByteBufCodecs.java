// Stand-in for the game's class.
package net.minecraft.network.codec;

import io.netty.buffer.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> writeVarLong(buffer, value & 0xFFFFFFFFL),
            buffer -> (int) readVarLong(buffer));
    StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(ByteBufCodecs::writeVarLong, ByteBufCodecs::readVarLong);

    // Seven bits a byte, low first; the top bit says another byte follows.
    private static void writeVarLong(ByteBuf buffer, long value) {
        while ((value & ~0x7FL) != 0) {
            buffer.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer.writeByte((int) value);
    }

    /**
     * There is no length limit here; the game throws once a VarInt runs past 5 bytes or a VarLong
     * runs past 10 bytes.
     */
    private static long readVarLong(ByteBuf buffer) {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
