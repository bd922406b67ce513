// Stand-in for Minecraft 1.7.10's PacketBuffer (Minecraft is not to be had here): a view of a netty buffer
// with Minecraft's length-prefixed UTF-8 strings.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PacketBuffer extends DuplicatedByteBuf {

    public PacketBuffer(ByteBuf buffer) {
        super(buffer);
    }

    public String readStringFromBuffer(int maxLength) throws IOException {
        int length = readVarInt();
        if (length > maxLength * 4 || length < 0) {
            throw new IOException("The received encoded string buffer length is not in range: " + length);
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String string = new String(bytes, StandardCharsets.UTF_8);
        if (string.length() > maxLength) {
            throw new IOException("The received string length is longer than maximum allowed (" + string.length() + " > " + maxLength + ")");
        }
        return string;
    }

    public void writeStringToBuffer(String string) throws IOException {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > Short.MAX_VALUE) {
            throw new IOException("String too big (was " + bytes.length + " bytes encoded, max " + Short.MAX_VALUE + ")");
        }
        int value = bytes.length;
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        writeBytes(bytes);
    }

    private int readVarInt() throws IOException {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            // Five bytes at most, as in Minecraft, but this stub throws an IOException where
            // Minecraft throws a RuntimeException.
            if (shift >= 35) {
                throw new IOException("VarInt too big");
            }
            byte part = readByte();
            value |= (part & 0x7F) << shift;
            if ((part & 0x80) == 0) {
                return value;
            }
        }
    }
}
