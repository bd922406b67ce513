/*
 * Turns a ShowRewardPacket into bytes on a Netty ByteBuf and back by walking the Reward it holds,
 * field by field, in a fixed order. Each type has a Generic method that picks how to encode it and
 * a Concretic method that writes or reads the fields. Only RewardItem's Generic method does real
 * work: it adds a tag byte saying which of two subtypes follows. Lists go as an int count followed
 * by the elements, and nested rarities are written inline. The UUID, String, int and boolean
 * helpers are inherited through ISerializer, and every reader must consume exactly what its writer
 * produced, in the same order.
 */
package su.ixneren.lib.api.rewards.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * The annotation ties this serializer to ShowRewardPacket, the same class the provider returns.
 */
@SerializerMark(packetClass = ShowRewardPacket.class)
public class ShowRewardPacketSerializer implements ISerializer<ShowRewardPacket> {

    /**
     * Entry point for sending; the packet adds no bytes of its own, so the output is exactly the
     * encoded Reward.
     */
    @Override
    public void serialize(ShowRewardPacket value, ByteBuf acc) {
        serialize_ShowRewardPacket_Generic(value, acc);
    }

    /**
     * Entry point for receiving; the buffer must be positioned at the start of bytes written by
     * serialize.
     */
    @Override
    public ShowRewardPacket unserialize(ByteBuf buf) {
        return unserialize_ShowRewardPacket_Generic(buf);
    }

    
    /**
     * Writes a 4-byte count and then each element with its tag byte. For example, two items give 4
     * bytes of count, then byte 0 or 1 and that item's fields, twice. A null list throws at
     * value.size().
     */
    void serialize_List_of_RewardItem_Generic(
            java.util.List<ru.sidecrew.sync.rewards.data.items.RewardItem> value,
            io.netty.buffer.ByteBuf acc
    ) {
        int size = value.size();
        acc.writeInt(size);
        for (ru.sidecrew.sync.rewards.data.items.RewardItem e : value) {
            serialize_RewardItem_Generic(e, acc);
        }
    }

    
    /**
     * Reads the count, then that many tagged items, into a new ArrayList. A count of zero or below
     * yields an empty list, because the loop body never runs.
     */
    java.util.List<ru.sidecrew.sync.rewards.data.items.RewardItem> unserialize_List_of_RewardItem_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        int size = buf.readInt();
        java.util.List<ru.sidecrew.sync.rewards.data.items.RewardItem> value =
                new java.util.ArrayList<>();
        for (int i = 0; i < size; i++) {
            ru.sidecrew.sync.rewards.data.items.RewardItem e = unserialize_RewardItem_Generic(buf);
            value.add(e);
        }
        return value;
    }

    
    /**
     * Reward has no subtype handling here, so the Generic step just forwards to the Concretic
     * writer.
     */
    void serialize_Reward_Generic(
            ru.sidecrew.sync.rewards.data.Reward value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_Reward_Concretic(value, acc);
    }

    
    ru.sidecrew.sync.rewards.data.Reward unserialize_Reward_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        return unserialize_Reward_Concretic(buf);
    }

    
    /**
     * Wire order: UUID, title, name, the three hex strings, the item list, XP, gold, then three
     * flags. unserialize_Reward_Concretic reads in this exact order; swapping two lines on one
     * side makes every later field read the wrong bytes.
     */
    void serialize_Reward_Concretic(
            ru.sidecrew.sync.rewards.data.Reward value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_UUID_Generic(value.rewardUUID, acc);
        serialize_String_Generic(value.title, acc);
        serialize_String_Generic(value.name, acc);
        serialize_String_Generic(value.upHex, acc);
        serialize_String_Generic(value.lowHex, acc);
        serialize_String_Generic(value.radialHex, acc);
        serialize_List_of_RewardItem_Generic(value.rewards, acc);
        serialize_Int_Generic(value.countXp, acc);
        serialize_Int_Generic(value.countGold, acc);
        serialize_Boolean_Generic(value.multiRays, acc);
        serialize_Boolean_Generic(value.openGui, acc);
        serialize_Boolean_Generic(value.showGuiName, acc);
    }

    
    ru.sidecrew.sync.rewards.data.Reward unserialize_Reward_Concretic(
            io.netty.buffer.ByteBuf buf
    ) {
        // Relies on Reward having an accessible no-arg constructor and assignable fields, since
        // every value is set by direct field assignment.
        ru.sidecrew.sync.rewards.data.Reward value = new ru.sidecrew.sync.rewards.data.Reward();
        value.rewardUUID = unserialize_UUID_Generic(buf);
        value.title = unserialize_String_Generic(buf);
        value.name = unserialize_String_Generic(buf);
        value.upHex = unserialize_String_Generic(buf);
        value.lowHex = unserialize_String_Generic(buf);
        value.radialHex = unserialize_String_Generic(buf);
        value.rewards = unserialize_List_of_RewardItem_Generic(buf);
        value.countXp = unserialize_Int_Generic(buf);
        value.countGold = unserialize_Int_Generic(buf);
        value.multiRays = unserialize_Boolean_Generic(buf);
        value.openGui = unserialize_Boolean_Generic(buf);
        value.showGuiName = unserialize_Boolean_Generic(buf);
        return value;
    }

    
    /**
     * Writes a RewardCommand with no tag byte, unlike serialize_RewardItem_Generic, so its output
     * can only be read by a reader that already knows the type.
     */
    void serialize_RewardCommand_Generic(
            ru.sidecrew.sync.rewards.data.items.RewardCommand value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_RewardCommand_Concretic(value, acc);
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardCommand unserialize_RewardCommand_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        return unserialize_RewardCommand_Concretic(buf);
    }

    
    /**
     * Writes the command, the amount, the two names and the texture path, then the rarity inline
     * as three strings.
     */
    void serialize_RewardCommand_Concretic(
            ru.sidecrew.sync.rewards.data.items.RewardCommand value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_String_Generic(value.command, acc);
        serialize_Int_Generic(value.amount, acc);
        serialize_String_Generic(value.nameOne, acc);
        serialize_String_Generic(value.nameTwo, acc);
        serialize_String_Generic(value.texturePath, acc);
        serialize_RewardRarity_Generic(value.rarity, acc);
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardCommand unserialize_RewardCommand_Concretic(
            io.netty.buffer.ByteBuf buf
    ) {
        ru.sidecrew.sync.rewards.data.items.RewardCommand value = new ru.sidecrew.sync.rewards.data.items.RewardCommand();
        value.command = unserialize_String_Generic(buf);
        value.amount = unserialize_Int_Generic(buf);
        value.nameOne = unserialize_String_Generic(buf);
        value.nameTwo = unserialize_String_Generic(buf);
        value.texturePath = unserialize_String_Generic(buf);
        value.rarity = unserialize_RewardRarity_Generic(buf);
        return value;
    }

    
    /**
     * Picks the subtype by instanceof and writes its tag first: 0 for RewardCommand, 1 for
     * RewardMinecraftItem. Any other subclass throws IllegalStateException before any bytes for
     * that element are written, so these tag values must stay in step with
     * unserialize_RewardItem_Generic.
     */
    void serialize_RewardItem_Generic(
            ru.sidecrew.sync.rewards.data.items.RewardItem value,
            io.netty.buffer.ByteBuf acc
    ) {
        if (value instanceof ru.sidecrew.sync.rewards.data.items.RewardCommand) {
            acc.writeByte(0);
            serialize_RewardCommand_Concretic((ru.sidecrew.sync.rewards.data.items.RewardCommand) value, acc);
        } else if (value instanceof ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem) {
            acc.writeByte(1);
            serialize_RewardMinecraftItem_Concretic((ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem) value, acc);
        } else throw new IllegalStateException(
                "Unexpected implementation of ru.sidecrew.sync.rewards.data.items.RewardItem: " + value.getClass().getName()
        );
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardItem unserialize_RewardItem_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        // The tag is one signed byte; 0 and 1 select the subtype reader, and any other value
        // throws without consuming further bytes.
        byte concreteIndex = buf.readByte();
        if (concreteIndex == 0)
            return unserialize_RewardCommand_Concretic(buf);
        else if (concreteIndex == 1)
            return unserialize_RewardMinecraftItem_Concretic(buf);
        else throw new IllegalStateException(
                "Unexpected implementation of ru.sidecrew.sync.rewards.data.items.RewardItem: concreteIndex = " + concreteIndex
        );
    }

    
    void serialize_RewardMinecraftItem_Generic(
            ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_RewardMinecraftItem_Concretic(value, acc);
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem unserialize_RewardMinecraftItem_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        return unserialize_RewardMinecraftItem_Concretic(buf);
    }

    
    /**
     * Field order is id, meta, count, the nbt string, then rarity, and it is read back in the same
     * order below.
     */
    void serialize_RewardMinecraftItem_Concretic(
            ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_String_Generic(value.id, acc);
        serialize_Int_Generic(value.meta, acc);
        serialize_Int_Generic(value.count, acc);
        serialize_String_Generic(value.nbt, acc);
        serialize_RewardRarity_Generic(value.rarity, acc);
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem unserialize_RewardMinecraftItem_Concretic(
            io.netty.buffer.ByteBuf buf
    ) {
        ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem value = new ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem();
        value.id = unserialize_String_Generic(buf);
        value.meta = unserialize_Int_Generic(buf);
        value.count = unserialize_Int_Generic(buf);
        value.nbt = unserialize_String_Generic(buf);
        value.rarity = unserialize_RewardRarity_Generic(buf);
        return value;
    }

    
    /**
     * Like the other single-type writers, this forwards without a tag because RewardRarity is
     * encoded only one way.
     */
    void serialize_RewardRarity_Generic(
            ru.sidecrew.sync.rewards.data.items.RewardRarity value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_RewardRarity_Concretic(value, acc);
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardRarity unserialize_RewardRarity_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        return unserialize_RewardRarity_Concretic(buf);
    }

    
    /**
     * A rarity is three strings (id, name, color) with no presence marker; a null rarity throws at
     * value.id.
     */
    void serialize_RewardRarity_Concretic(
            ru.sidecrew.sync.rewards.data.items.RewardRarity value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_String_Generic(value.id, acc);
        serialize_String_Generic(value.name, acc);
        serialize_String_Generic(value.color, acc);
    }

    
    ru.sidecrew.sync.rewards.data.items.RewardRarity unserialize_RewardRarity_Concretic(
            io.netty.buffer.ByteBuf buf
    ) {
        ru.sidecrew.sync.rewards.data.items.RewardRarity value = new ru.sidecrew.sync.rewards.data.items.RewardRarity();
        value.id = unserialize_String_Generic(buf);
        value.name = unserialize_String_Generic(buf);
        value.color = unserialize_String_Generic(buf);
        return value;
    }

    
    void serialize_ShowRewardPacket_Generic(
            su.ixneren.lib.api.rewards.network.ShowRewardPacket value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_ShowRewardPacket_Concretic(value, acc);
    }

    
    su.ixneren.lib.api.rewards.network.ShowRewardPacket unserialize_ShowRewardPacket_Generic(
            io.netty.buffer.ByteBuf buf
    ) {
        return unserialize_ShowRewardPacket_Concretic(buf);
    }

    
    void serialize_ShowRewardPacket_Concretic(
            su.ixneren.lib.api.rewards.network.ShowRewardPacket value,
            io.netty.buffer.ByteBuf acc
    ) {
        serialize_Reward_Generic(value.reward, acc);
    }

    
    su.ixneren.lib.api.rewards.network.ShowRewardPacket unserialize_ShowRewardPacket_Concretic(
            io.netty.buffer.ByteBuf buf
    ) {
        // Uses the constructor Lombok's @Data generates for the final reward field, since a final
        // field cannot be assigned after construction.
        return new su.ixneren.lib.api.rewards.network.ShowRewardPacket(unserialize_Reward_Generic(buf));
    }
}
