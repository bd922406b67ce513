/*
 * Encodes S2CCallbackPacket and its subclasses into a Netty ByteBuf and decodes them back. Both
 * entry points go through a Generic method that writes or reads a one-byte tag for the concrete
 * class: 0 for FloatingTextPacket, 1 for LiveStatPacket, 2 for MetaPayloadPacket and 3 for the
 * base class. A Concretic method then handles that class's fields. Nested values follow the same
 * pattern: StatInfo values carry their own tag, lists carry an int count, and enums are sent as an
 * ordinal byte. The writer and reader must keep field order and tag numbers in step.
 */
package su.ixneren.lib.handlers.network.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import ru.sidecrew.sync.livestats.data.StatInfo;
import ru.sidecrew.sync.livestats.data.StatInfoList;
import ru.sidecrew.sync.livestats.data.StatInfoName;
import ru.sidecrew.sync.livestats.data.StatInfoUUID;
import ru.sidecrew.sync.message.data.DataLine;
import ru.sidecrew.sync.message.data.EnumDataType;

@SerializerMark(packetClass = S2CCallbackPacket.class)
public class S2CCallbackPacketSerializer implements ISerializer<S2CCallbackPacket> {

    @Override
    public void serialize(S2CCallbackPacket value, ByteBuf acc) {
        serialize_S2CCallbackPacket_Generic(value, acc);
    }

    @Override
    public S2CCallbackPacket unserialize(ByteBuf acc) {
        return unserialize_S2CCallbackPacket_Generic(acc);
    }

    /**
     * Writes the element count as an int, then each element with its own StatInfo tag. An empty
     * list writes only a zero count.
     */
    void serialize_List_of_StatInfo_Generic(List<StatInfo> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (StatInfo e : value)
            serialize_StatInfo_Generic(e, acc);
    }

    /**
     * A count of zero or below yields an empty list, since the loop body never runs. Each element
     * is read, with its tag, through the StatInfo Generic reader.
     */
    List<StatInfo> unserialize_List_of_StatInfo_Generic(ByteBuf acc) {
        int size = acc.readInt();
        List<StatInfo> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            StatInfo e = unserialize_StatInfo_Generic(acc);
            value.add(e);
        }
        return value;
    }

    /**
     * Writes tag 0 for StatInfoName and tag 1 for StatInfoUUID ahead of the fields. Any other
     * StatInfo class throws, so a new subclass needs a tag both here and in the reader.
     */
    void serialize_StatInfo_Generic(StatInfo value, ByteBuf acc) {
        if (value instanceof StatInfoName) {
            acc.writeByte(0);
            StatInfoName value1 = (StatInfoName) value;
            serialize_StatInfoName_Concretic(value1, acc);
        } else if (value instanceof StatInfoUUID) {
            acc.writeByte(1);
            StatInfoUUID value1 = (StatInfoUUID) value;
            serialize_StatInfoUUID_Concretic(value1, acc);
        } else
            throw new IllegalStateException("Unexpected implementation of ru.sidecrew.sync.livestats.data.StatInfo: " + value.getClass().getName());
    }

    /**
     * Reads the tag byte first. For example, tag 1 then reads a UUID and a double into a new
     * StatInfoUUID, while an unknown tag such as 5 throws.
     */
    StatInfo unserialize_StatInfo_Generic(ByteBuf acc) {
        byte concreteIndex = acc.readByte();
        if (concreteIndex == 0)
            return unserialize_StatInfoName_Concretic(acc);
        if (concreteIndex == 1)
            return unserialize_StatInfoUUID_Concretic(acc);
        throw new IllegalStateException("Unexpected implementation of ru.sidecrew.sync.livestats.data.StatInfo: concreteIndex = " + concreteIndex);
    }

    /**
     * StatInfoList gets no tag, because its Generic method goes straight to the Concretic one.
     */
    void serialize_StatInfoList_Generic(StatInfoList value, ByteBuf acc) {
        serialize_StatInfoList_Concretic(value, acc);
    }

    StatInfoList unserialize_StatInfoList_Generic(ByteBuf acc) {
        return unserialize_StatInfoList_Concretic(acc);
    }

    /**
     * Writes the logo string, then the tagged list.
     */
    void serialize_StatInfoList_Concretic(StatInfoList value, ByteBuf acc) {
        serialize_String_Generic(value.logo, acc);
        serialize_List_of_StatInfo_Generic(value.allInfo, acc);
    }

    /**
     * Starts from an empty StatInfoList and assigns each field as it is read, so the order of
     * these assignments must match the wire order above.
     */
    StatInfoList unserialize_StatInfoList_Concretic(ByteBuf acc) {
        StatInfoList value = new StatInfoList();
        value.logo = unserialize_String_Generic(acc);
        value.allInfo = unserialize_List_of_StatInfo_Generic(acc);
        return value;
    }

    void serialize_StatInfoName_Generic(StatInfoName value, ByteBuf acc) {
        serialize_StatInfoName_Concretic(value, acc);
    }

    StatInfoName unserialize_StatInfoName_Generic(ByteBuf acc) {
        return unserialize_StatInfoName_Concretic(acc);
    }

    /**
     * After its tag, a StatInfoName is its name string followed by its score as a double.
     */
    void serialize_StatInfoName_Concretic(StatInfoName value, ByteBuf acc) {
        serialize_String_Generic(value.name, acc);
        serialize_Double_Generic(value.score, acc);
    }

    StatInfoName unserialize_StatInfoName_Concretic(ByteBuf acc) {
        StatInfoName value = new StatInfoName();
        value.name = unserialize_String_Generic(acc);
        value.score = unserialize_Double_Generic(acc);
        return value;
    }

    void serialize_StatInfoUUID_Generic(StatInfoUUID value, ByteBuf acc) {
        serialize_StatInfoUUID_Concretic(value, acc);
    }

    StatInfoUUID unserialize_StatInfoUUID_Generic(ByteBuf acc) {
        return unserialize_StatInfoUUID_Concretic(acc);
    }

    /**
     * After its tag, a StatInfoUUID is its UUID followed by its score, which mirrors the
     * StatInfoName layout.
     */
    void serialize_StatInfoUUID_Concretic(StatInfoUUID value, ByteBuf acc) {
        serialize_UUID_Generic(value.uuid, acc);
        serialize_Double_Generic(value.score, acc);
    }

    StatInfoUUID unserialize_StatInfoUUID_Concretic(ByteBuf acc) {
        StatInfoUUID value = new StatInfoUUID();
        value.uuid = unserialize_UUID_Generic(acc);
        value.score = unserialize_Double_Generic(acc);
        return value;
    }

    void serialize_DataLine_Generic(DataLine value, ByteBuf acc) {
        serialize_DataLine_Concretic(value, acc);
    }

    DataLine unserialize_DataLine_Generic(ByteBuf acc) {
        return unserialize_DataLine_Concretic(acc);
    }

    /**
     * Writes the key, then the data, then the type as an ordinal byte.
     */
    void serialize_DataLine_Concretic(DataLine value, ByteBuf acc) {
        serialize_String_Generic(value.key, acc);
        serialize_String_Generic(value.data, acc);
        serialize_EnumDataType_Generic(value.type, acc);
    }

    DataLine unserialize_DataLine_Concretic(ByteBuf acc) {
        DataLine value = new DataLine();
        value.key = unserialize_String_Generic(acc);
        value.data = unserialize_String_Generic(acc);
        value.type = unserialize_EnumDataType_Generic(acc);
        return value;
    }

    /**
     * The enum is sent as its ordinal, so both sides depend on EnumDataType keeping the same
     * constant order. For example, the third constant goes out as byte 2.
     */
    void serialize_EnumDataType_Generic(EnumDataType value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    EnumDataType unserialize_EnumDataType_Generic(ByteBuf acc) {
        // Indexes values() with the byte just read. A byte outside the range of the constants
        // throws ArrayIndexOutOfBoundsException.
        return EnumDataType.values()[acc.readByte()];
    }

    /**
     * These Generic helpers write no tag and just pass through to the Concretic method. The tag is
     * written only by the S2CCallbackPacket Generic method.
     */
    void serialize_FloatingTextPacket_Generic(FloatingTextPacket value, ByteBuf acc) {
        serialize_FloatingTextPacket_Concretic(value, acc);
    }

    FloatingTextPacket unserialize_FloatingTextPacket_Generic(ByteBuf acc) {
        return unserialize_FloatingTextPacket_Concretic(acc);
    }

    /**
     * A FloatingTextPacket body is its text string alone.
     */
    void serialize_FloatingTextPacket_Concretic(FloatingTextPacket value, ByteBuf acc) {
        serialize_String_Generic(value.text, acc);
    }

    FloatingTextPacket unserialize_FloatingTextPacket_Concretic(ByteBuf acc) {
        FloatingTextPacket value = new FloatingTextPacket();
        value.text = unserialize_String_Generic(acc);
        return value;
    }

    void serialize_LiveStatPacket_Generic(LiveStatPacket value, ByteBuf acc) {
        serialize_LiveStatPacket_Concretic(value, acc);
    }

    LiveStatPacket unserialize_LiveStatPacket_Generic(ByteBuf acc) {
        return unserialize_LiveStatPacket_Concretic(acc);
    }

    /**
     * A LiveStatPacket body is its StatInfoList: a logo string, an int count, and then each tagged
     * StatInfo.
     */
    void serialize_LiveStatPacket_Concretic(LiveStatPacket value, ByteBuf acc) {
        serialize_StatInfoList_Generic(value.infoList, acc);
    }

    LiveStatPacket unserialize_LiveStatPacket_Concretic(ByteBuf acc) {
        LiveStatPacket value = new LiveStatPacket();
        value.infoList = unserialize_StatInfoList_Generic(acc);
        return value;
    }

    void serialize_MetaPayloadPacket_Generic(MetaPayloadPacket value, ByteBuf acc) {
        serialize_MetaPayloadPacket_Concretic(value, acc);
    }

    MetaPayloadPacket unserialize_MetaPayloadPacket_Generic(ByteBuf acc) {
        return unserialize_MetaPayloadPacket_Concretic(acc);
    }

    /**
     * A MetaPayloadPacket body is one DataLine: key, data and a type byte.
     */
    void serialize_MetaPayloadPacket_Concretic(MetaPayloadPacket value, ByteBuf acc) {
        serialize_DataLine_Generic(value.dataLine, acc);
    }

    MetaPayloadPacket unserialize_MetaPayloadPacket_Concretic(ByteBuf acc) {
        MetaPayloadPacket value = new MetaPayloadPacket();
        value.dataLine = unserialize_DataLine_Generic(acc);
        return value;
    }

    // A leading byte tags which concrete packet class follows
    void serialize_S2CCallbackPacket_Generic(S2CCallbackPacket value, ByteBuf acc) {
        // Subclasses are tested before the base class because instanceof S2CCallbackPacket holds
        // for all of them. Testing the base first would tag every packet 3 and drop its fields.
        if (value instanceof FloatingTextPacket) {
            acc.writeByte(0);
            FloatingTextPacket value1 = (FloatingTextPacket) value;
            serialize_FloatingTextPacket_Concretic(value1, acc);
        } else if (value instanceof LiveStatPacket) {
            acc.writeByte(1);
            LiveStatPacket value1 = (LiveStatPacket) value;
            serialize_LiveStatPacket_Concretic(value1, acc);
        } else if (value instanceof MetaPayloadPacket) {
            acc.writeByte(2);
            MetaPayloadPacket value1 = (MetaPayloadPacket) value;
            serialize_MetaPayloadPacket_Concretic(value1, acc);
        } else if (value instanceof S2CCallbackPacket) {
            acc.writeByte(3);
            serialize_S2CCallbackPacket_Concretic(value, acc);
        } else
            throw new IllegalStateException("Unexpected implementation of su.ixneren.lib.handlers.network.packets.S2CCallbackPacket: " + value.getClass().getName());
    }

    /**
     * For example, a LiveStatPacket arrives as byte 1 followed by the logo, the count and the
     * StatInfos, and the LiveStatPacket reader rebuilds it. Tag 3 yields a plain S2CCallbackPacket
     * without reading any further bytes.
     */
    S2CCallbackPacket unserialize_S2CCallbackPacket_Generic(ByteBuf acc) {
        byte concreteIndex = acc.readByte();
        if (concreteIndex == 0)
            return unserialize_FloatingTextPacket_Concretic(acc);
        if (concreteIndex == 1)
            return unserialize_LiveStatPacket_Concretic(acc);
        if (concreteIndex == 2)
            return unserialize_MetaPayloadPacket_Concretic(acc);
        if (concreteIndex == 3)
            return unserialize_S2CCallbackPacket_Concretic(acc);
        throw new IllegalStateException("Unexpected implementation of su.ixneren.lib.handlers.network.packets.S2CCallbackPacket: concreteIndex = " + concreteIndex);
    }

    /**
     * The base class writes no fields, so only its tag 3 identifies it on the wire.
     */
    void serialize_S2CCallbackPacket_Concretic(S2CCallbackPacket value, ByteBuf acc) {
    }

    S2CCallbackPacket unserialize_S2CCallbackPacket_Concretic(ByteBuf acc) {
        return new S2CCallbackPacket();
    }
}
