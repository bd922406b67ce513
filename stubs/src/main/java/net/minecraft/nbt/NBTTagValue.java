// Stand-in for Minecraft 1.7.10's primitive and string NBT tags (Minecraft is not to be had here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** One byte, short, int, long, float, double or string value. */
class NBTTagValue extends NBTBase {

    private final byte id;
    final Object value;

    NBTTagValue(byte id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    void write(DataOutput output) throws IOException {
        switch (id) {
            case 1: output.writeByte((Byte) value); break;
            case 2: output.writeShort((Short) value); break;
            case 3: output.writeInt((Integer) value); break;
            case 4: output.writeLong((Long) value); break;
            case 5: output.writeFloat((Float) value); break;
            case 6: output.writeDouble((Double) value); break;
            case 8: output.writeUTF((String) value); break;
            // Byte and int array tags throw here as well.
            default: throw new IOException("Unknown tag id " + id);
        }
    }

    @Override
    void read(DataInput input) throws IOException {
        throw new UnsupportedOperationException("values are read by readValue");
    }

    static NBTTagValue readValue(byte id, DataInput input) throws IOException {
        // Ids 7 and 11, the byte and int arrays of the NBT format that Minecraft reads, throw
        // here.
        switch (id) {
            case 1: return new NBTTagValue(id, input.readByte());
            case 2: return new NBTTagValue(id, input.readShort());
            case 3: return new NBTTagValue(id, input.readInt());
            case 4: return new NBTTagValue(id, input.readLong());
            case 5: return new NBTTagValue(id, input.readFloat());
            case 6: return new NBTTagValue(id, input.readDouble());
            case 8: return new NBTTagValue(id, input.readUTF());
            default: throw new IOException("Unknown tag id " + id);
        }
    }

    @Override
    public NBTBase copy() {
        return new NBTTagValue(id, value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
