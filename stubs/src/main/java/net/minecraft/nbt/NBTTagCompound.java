// Stand-in for Minecraft 1.7.10's NBTTagCompound (Minecraft is not to be had here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named tags; a getter for a missing key or another type answers 0 or an empty tag. */
public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public void setTag(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    public void setByte(String key, byte value) {
        tags.put(key, new NBTTagValue((byte) 1, value));
    }

    public void setShort(String key, short value) {
        tags.put(key, new NBTTagValue((byte) 2, value));
    }

    public void setInteger(String key, int value) {
        tags.put(key, new NBTTagValue((byte) 3, value));
    }

    public void setBoolean(String key, boolean value) {
        setByte(key, (byte) (value ? 1 : 0));
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public short getShort(String key) {
        return number(key).shortValue();
    }

    public int getInteger(String key) {
        return number(key).intValue();
    }

    public NBTTagCompound getCompoundTag(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under the key if its elements have the given tag id, else an empty list. */
    public NBTTagList getTagList(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList && (((NBTTagList) tag).tagCount() == 0 || ((NBTTagList) tag).getTagType() == type)) {
            return (NBTTagList) tag;
        }
        return new NBTTagList();
    }

    private Number number(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagValue && ((NBTTagValue) tag).value instanceof Number ? (Number) ((NBTTagValue) tag).value : 0;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().getId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }

    @Override
    public void read(DataInput input) throws IOException {
        tags.clear();
        byte id;
        // No nesting-depth or size limit is kept while reading, unlike Minecraft, which stops past
        // depth 512.
        while ((id = input.readByte()) != 0) {
            String key = input.readUTF();
            tags.put(key, readTag(id, input));
        }
    }

    static NBTBase readTag(byte id, DataInput input) throws IOException {
        if (id == 9 || id == 10) {
            NBTBase tag = create(id);
            tag.read(input);
            return tag;
        }
        return NBTTagValue.readValue(id, input);
    }

    @Override
    public NBTBase copy() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, tag) -> copy.setTag(key, tag.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the printed maps, so tags of different types that print alike, such as byte 1
        // and int 1, count as equal; Minecraft's comparison also checks tag types.
        return other instanceof NBTTagCompound && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
