/*
 * Converts a PacketConfigSync to and from a Netty ByteBuf. The public serialize and unserialize
 * methods pass through Generic to Concretic methods, which write the config bytes, then the class
 * name, then the static flag, and read them back in that same order. The byte array goes out as an
 * int length followed by its bytes.
 */
package su.ixneren.lib.handlers.network.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketConfigSync.class)
public class PacketConfigSyncSerializer implements ISerializer<PacketConfigSync> {

    @Override
    public void serialize(PacketConfigSync value, ByteBuf acc) {
        serialize_PacketConfigSync_Generic(value, acc);
    }

    @Override
    public PacketConfigSync unserialize(ByteBuf acc) {
        return unserialize_PacketConfigSync_Generic(acc);
    }

    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (byte e : value)
            serialize_Byte_Generic(e, acc);
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf acc) {
        int size = acc.readInt();
        // Rejects a negative length, or one larger than the bytes still readable, before
        // allocating. For example, a size of 1000 with 10 readable bytes throws instead of
        // creating a 1000-byte array.
        if (size < 0 || size > acc.readableBytes())
            throw new IllegalStateException("Unexpected byte array size: " + size + ", readable bytes = " + acc.readableBytes());
        byte[] value = new byte[size];
        for (int i = 0; i < size; i++) {
            byte e = unserialize_Byte_Generic(acc);
            value[i] = e;
        }
        return value;
    }

    void serialize_PacketConfigSync_Generic(PacketConfigSync value, ByteBuf acc) {
        serialize_PacketConfigSync_Concretic(value, acc);
    }

    PacketConfigSync unserialize_PacketConfigSync_Generic(ByteBuf acc) {
        return unserialize_PacketConfigSync_Concretic(acc);
    }

    void serialize_PacketConfigSync_Concretic(PacketConfigSync value, ByteBuf acc) {
        serialize_ArrayByte_Generic(value.getConfig(), acc);
        serialize_String_Generic(value.getClassName(), acc);
        serialize_Boolean_Generic(value.getIsStatic(), acc);
    }

    PacketConfigSync unserialize_PacketConfigSync_Concretic(ByteBuf acc) {
        // Java evaluates constructor arguments left to right, so the three reads consume the
        // buffer in the order the Concretic writer used.
        PacketConfigSync value = new PacketConfigSync(unserialize_ArrayByte_Generic(acc), unserialize_String_Generic(acc), unserialize_Boolean_Generic(acc));
        return value;
    }
}
