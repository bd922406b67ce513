// Stand-in for Minecraft 1.7.10's NBTBase (Minecraft is not to be had here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A named-binary-tag value; ids follow the NBT format (1 byte ... 10 compound). */
public abstract class NBTBase {

    public abstract byte getId();

    abstract void write(DataOutput output) throws IOException;

    abstract void read(DataInput input) throws IOException;

    public abstract NBTBase copy();

    static NBTBase create(byte id) {
        switch (id) {
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            default: return new NBTTagValue(id, null);
        }
    }
}
