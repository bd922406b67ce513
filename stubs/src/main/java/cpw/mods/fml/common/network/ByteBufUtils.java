// Stand-in for FML's ByteBufUtils (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

    /** A varint length, then the UTF-8 bytes. */
    public static void writeUTF8String(ByteBuf to, String string) {
        // Unlike FML, which rejects strings of 32767 or more UTF-8 bytes, this stub writes a
        // string of any length.
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, bytes.length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = readVarInt(from);
        String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
        from.skipBytes(length);
        return string;
    }

    public static void writeVarInt(ByteBuf to, int value) {
        while ((value & ~0x7F) != 0) {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    /**
     * Unlike FML's readVarInt, which takes a byte limit and throws when the value runs past it,
     * this one keeps reading until a byte lacks the high bit.
     */
    public static int readVarInt(ByteBuf from) {
        int value = 0;
        int shift = 0;
        byte part;
        do {
            part = from.readByte();
            value |= (part & 0x7F) << shift;
            shift += 7;
        } while ((part & 0x80) != 0);
        return value;
    }

    /** A length-prefixed NBT compound, or a length of -1 for null. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeShort(-1);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            tag.write(new DataOutputStream(bytes));
            to.writeShort(bytes.size());
            to.writeBytes(bytes.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        short length = from.readShort();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        try {
            NBTTagCompound tag = new NBTTagCompound();
            tag.read(new DataInputStream(new ByteArrayInputStream(bytes)));
            return tag;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The stack as its NBT form; null stays null. */
    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        writeTag(to, stack == null ? null : stack.writeToNBT(new NBTTagCompound()));
    }

    public static ItemStack readItemStack(ByteBuf from) {
        NBTTagCompound tag = readTag(from);
        return tag == null ? null : ItemStack.loadItemStackFromNBT(tag);
    }
}
