// Stand-in for ElegantNetworking's ISerializer (hohserg.elegant.networking), which is not served.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Writes a packet to a ByteBuf and reads it back. The generated serializers build on the helpers
 * below for the plain types; each reader takes exactly what its writer wrote.
 */
public interface ISerializer<Packet> {

    void serialize(Packet value, ByteBuf acc);

    Packet unserialize(ByteBuf buf);

    /** The UTF-8 byte count as an int, then the bytes. */
    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Int_Generic(int value, ByteBuf acc) {
        acc.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Double_Generic(double value, ByteBuf acc) {
        acc.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    /** The most significant long, then the least significant one. */
    default void serialize_UUID_Generic(UUID value, ByteBuf acc) {
        acc.writeLong(value.getMostSignificantBits());
        acc.writeLong(value.getLeastSignificantBits());
    }

    default UUID unserialize_UUID_Generic(ByteBuf buf) {
        return new UUID(buf.readLong(), buf.readLong());
    }
}
