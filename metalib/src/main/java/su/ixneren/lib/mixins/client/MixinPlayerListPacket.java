/*
 * Replaces the read and write of the player-list packet. The writer sends the third field as a
 * short. The reader accepts a short or an int by checking how many bytes remain after the string
 * and the boolean.
 */
package su.ixneren.lib.mixins.client;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S38PacketPlayerListItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(S38PacketPlayerListItem.class)
public class MixinPlayerListPacket {

    @Shadow
    private String field_149126_a;

    @Shadow
    private boolean field_149124_b;

    @Shadow
    private int field_149125_c;


    /**
     * Reads the ping as a short when only two bytes remain, otherwise as an int.
     */
    @Overwrite
    public void func_148837_a(PacketBuffer buffer) throws IOException {
        System.out.println("@@@@@ decoding packet");
        // The string is read with a limit of 16 characters.
        this.field_149126_a = buffer.readStringFromBuffer(16);
        this.field_149124_b = buffer.readBoolean();
        System.out.println(buffer.readableBytes());
        // A packet written by func_148840_b leaves exactly 2 bytes here. Any other remaining count
        // is read as a 4-byte int.
        if (buffer.readableBytes() == 2)
            this.field_149125_c = buffer.readShort();
        else
            this.field_149125_c = buffer.readInt();

    }

    @Overwrite
    public void func_148840_b(PacketBuffer buffer) throws IOException {
        buffer.writeStringToBuffer(this.field_149126_a);
        buffer.writeBoolean(this.field_149124_b);
        // writeShort keeps only the low 16 bits, so a value of 70000 is sent, and read back, as
        // 4464.
        buffer.writeShort(this.field_149125_c);
    }
}
