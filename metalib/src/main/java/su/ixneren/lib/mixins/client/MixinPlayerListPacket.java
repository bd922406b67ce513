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
    public void func_148837_a(PacketBuffer p_148837_1_) throws IOException {
        System.out.println("@@@@@ decoding packet");
        this.field_149126_a = p_148837_1_.readStringFromBuffer(16);
        this.field_149124_b = p_148837_1_.readBoolean();
        System.out.println(p_148837_1_.readableBytes());
        // Exactly two remaining bytes means a short-encoded ping, as the writer below produces.
        // Any other count reads four bytes as an int.
        if (p_148837_1_.readableBytes() == 2)
            this.field_149125_c = p_148837_1_.readShort();
        else
            this.field_149125_c = p_148837_1_.readInt();

    }

    @Overwrite
    public void func_148840_b(PacketBuffer p_148840_1_) throws IOException {
        p_148840_1_.writeStringToBuffer(this.field_149126_a);
        p_148840_1_.writeBoolean(this.field_149124_b);
        // Always written as a short. Values outside -32768..32767 wrap, so 40000 is read back as
        // -25536.
        p_148840_1_.writeShort(this.field_149125_c);
    }
}
