/*
 * Writes an S2COpenGuiWithTag as its single content string and reads it back into a new instance
 * through the one-argument constructor. The public serialize and unserialize calls pass through a
 * Generic method to a Concretic one, which does the work, and the string helper is inherited
 * through ISerializer.
 */
package su.ixneren.lib.api.sourengine;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2COpenGuiWithTag.class)
public class S2COpenGuiWithTagSerializer implements ISerializer<S2COpenGuiWithTag> {

    @Override
    public void serialize(S2COpenGuiWithTag value, ByteBuf acc) {
        serialize_S2COpenGuiWithTag_Generic(value, acc);
    }

    @Override
    public S2COpenGuiWithTag unserialize(ByteBuf buf) {
        return unserialize_S2COpenGuiWithTag_Generic(buf);
    }

    
    void serialize_S2COpenGuiWithTag_Generic(
            su.ixneren.lib.api.sourengine.S2COpenGuiWithTag value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_S2COpenGuiWithTag_Concretic(value, acc);
    }

    
    su.ixneren.lib.api.sourengine.S2COpenGuiWithTag unserialize_S2COpenGuiWithTag_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        return unserialize_S2COpenGuiWithTag_Concretic(buf);
    }

    
    /**
     * The content string is the whole payload, so any field added to the packet must be written
     * here and read in the same order below.
     */
    void serialize_S2COpenGuiWithTag_Concretic(
            su.ixneren.lib.api.sourengine.S2COpenGuiWithTag value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_String_Generic(value.getContent(), acc);
    }

    
    su.ixneren.lib.api.sourengine.S2COpenGuiWithTag unserialize_S2COpenGuiWithTag_Concretic(
            io.netty.buffer.ByteBuf buf
    ) {
        su.ixneren.lib.api.sourengine.S2COpenGuiWithTag value = new su.ixneren.lib.api.sourengine.S2COpenGuiWithTag(unserialize_String_Generic(buf));
        return value;
    }
}
