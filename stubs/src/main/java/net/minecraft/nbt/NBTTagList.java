// Stand-in for Minecraft 1.7.10's NBTTagList (Minecraft is not to be had here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Tags of one type, in order. */
public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();

    @Override
    public byte getId() {
        return 9;
    }

    public void appendTag(NBTBase tag) {
        // Any tag is added; Minecraft's list drops, with a warning, a tag whose type differs from
        // the list's first.
        tags.add(tag);
    }

    public int tagCount() {
        return tags.size();
    }

    public int getTagType() {
        return tags.isEmpty() ? 0 : tags.get(0).getId();
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(getTagType());
        output.writeInt(tags.size());
        for (NBTBase tag : tags) {
            tag.write(output);
        }
    }

    @Override
    void read(DataInput input) throws IOException {
        tags.clear();
        byte id = input.readByte();
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            tags.add(NBTTagCompound.readTag(id, input));
        }
    }

    @Override
    public NBTBase copy() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(tag -> copy.appendTag(tag.copy()));
        return copy;
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
