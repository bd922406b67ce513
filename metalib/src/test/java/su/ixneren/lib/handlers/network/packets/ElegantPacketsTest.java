/*
 * Exercises S2CCallbackPacketSerializer, which writes a leading tag byte that selects the packet
 * class (0 floating text, 1 live stat, 2 meta payload, 3 the base class) and reads the packet back
 * from it. It also exercises ShowRewardPacketSerializer for reward packets. roundTrip serializes,
 * checks the tag, reads the packet back, and checks that every byte was consumed; field equality
 * is compared through Gson's JSON output. Received packets go through CallbackRegistry to
 * consumers registered for their class, and a reward packet's onReceive queues a NotifyReward
 * notice. A client is started once before all tests.
 */
package su.ixneren.lib.handlers.network.packets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.sidecrew.sync.livestats.data.StatInfoList;
import ru.sidecrew.sync.livestats.data.StatInfoName;
import ru.sidecrew.sync.livestats.data.StatInfoUUID;
import ru.sidecrew.sync.message.data.DataLine;
import ru.sidecrew.sync.message.data.EnumDataType;
import ru.sidecrew.sync.rewards.data.Reward;
import ru.sidecrew.sync.rewards.data.items.RewardCommand;
import ru.sidecrew.sync.rewards.data.items.RewardMinecraftItem;
import ru.sidecrew.sync.rewards.data.items.RewardRarity;

import standin.GameHost;
import su.ixneren.lib.api.rewards.gui.NotifyReward;
import su.ixneren.lib.api.rewards.network.ShowRewardPacket;
import su.ixneren.lib.api.rewards.network.ShowRewardPacketSerializer;
import su.ixneren.lib.handlers.network.registry.CallbackRegistry;

/**
 * Job 22: the ElegantNetworking packets written and read by their serializers, handed to their
 * consumers, and the reward packet queuing its notice.
 */
class ElegantPacketsTest {

    /**
     * One serializer shared by every test and by roundTrip.
     */
    static final S2CCallbackPacketSerializer SERIALIZER = new S2CCallbackPacketSerializer();
    /**
     * Used only to compare whole object graphs by their JSON form.
     */
    static final Gson GSON = new Gson();

    @TempDir
    static File gameDir;
    static Minecraft mc;

    @BeforeAll
    static void start() {
        mc = GameHost.startClient(gameDir).getMinecraft();
    }

    @Test
    void eachCallbackPacketRoundTripsUnderItsTag() {
        FloatingTextPacket text = new FloatingTextPacket();
        text.text = "+5";
        LiveStatPacket live = liveStat();
        MetaPayloadPacket payload = payload();

        assertEquals("+5", ((FloatingTextPacket) roundTrip(text, 0)).getText());
        LiveStatPacket liveRead = (LiveStatPacket) roundTrip(live, 1);
        // JSON equality covers every field, including the logo and the list contents.
        assertEquals(GSON.toJson(live), GSON.toJson(liveRead));
        // List elements come back as their own subclasses, not a common base.
        assertInstanceOf(StatInfoName.class, liveRead.infoList.allInfo.get(0));
        assertInstanceOf(StatInfoUUID.class, liveRead.infoList.allInfo.get(1));
        assertEquals(GSON.toJson(payload), GSON.toJson(roundTrip(payload, 2)));
        // A bare S2CCallbackPacket is written with tag 3 and reads back as exactly the base class.
        assertEquals(S2CCallbackPacket.class, roundTrip(new S2CCallbackPacket(), 3).getClass());
    }

    @Test
    void unknownTagsAreRefused() {
        // A lone byte 4 is past the last known tag, so reading throws.
        assertThrows(IllegalStateException.class, () -> SERIALIZER.unserialize(Unpooled.wrappedBuffer(new byte[] {4})));
        // A hand-built live stat: tag 1, the logo written by the serializer's own string helper, a
        // list size of 1, then an element tag of 2 that the reader does not accept.
        ByteBuf statWithUnknownTag = Unpooled.buffer().writeByte(1);
        SERIALIZER.serialize_String_Generic("top", statWithUnknownTag);
        statWithUnknownTag.writeInt(1).writeByte(2);
        assertThrows(IllegalStateException.class, () -> SERIALIZER.unserialize(statWithUnknownTag));
    }

    @Test
    void packetsReachTheConsumersRegisteredForTheirClass() {
        List<S2CCallbackPacket> received = new ArrayList<>();
        // Consumers are registered per packet class, and both append to one list in call order.
        CallbackRegistry.register(LiveStatPacket.class, received::add);
        CallbackRegistry.register(MetaPayloadPacket.class, received::add);
        S2CCallbackPacket live = roundTrip(liveStat(), 1);
        S2CCallbackPacket payload = roundTrip(payload(), 2);

        live.onReceive(mc);
        payload.onReceive(mc);
        // No consumer is registered for the base class, so this call adds nothing.
        new S2CCallbackPacket().onReceive(mc);
        assertEquals(Arrays.asList(live, payload), received);
    }

    @Test
    void rewardPacketRoundTripsAndQueuesItsNotice() {
        // Builds a reward with one command item and one Minecraft item so both reward item
        // subclasses are written and read.
        RewardRarity rarity = new RewardRarity();
        rarity.id = "epic";
        rarity.name = "Epic";
        rarity.color = "#A020F0";
        RewardCommand command = new RewardCommand();
        command.command = "give %player% diamond 3";
        command.amount = 3;
        command.nameOne = "Diamond";
        command.nameTwo = "Diamonds";
        command.texturePath = "metalib:textures/diamond.png";
        command.rarity = rarity;
        RewardMinecraftItem item = new RewardMinecraftItem();
        item.id = "minecraft:apple";
        item.meta = 1;
        item.count = 16;
        item.nbt = "{}";
        item.rarity = rarity;
        Reward reward = new Reward();
        reward.rewardUUID = UUID.randomUUID();
        reward.title = "Daily";
        reward.name = "Day 7";
        reward.upHex = "#FFFFFF";
        reward.lowHex = "#000000";
        reward.radialHex = "#FF0000";
        reward.rewards = Arrays.asList(command, item);
        reward.countXp = 100;
        reward.countGold = 50;
        reward.openGui = true;
        ShowRewardPacketSerializer serializer = new ShowRewardPacketSerializer();
        ByteBuf buf = Unpooled.buffer();

        serializer.serialize(new ShowRewardPacket(reward), buf);
        ShowRewardPacket read = serializer.unserialize(buf);
        // The reward serializer must also consume the whole buffer.
        assertEquals(0, buf.readableBytes());
        assertEquals(GSON.toJson(reward), GSON.toJson(read.reward));
        // Each reward item keeps its concrete class after reading.
        assertInstanceOf(RewardCommand.class, read.reward.rewards.get(0));
        assertInstanceOf(RewardMinecraftItem.class, read.reward.rewards.get(1));

        read.onReceive(mc);
        // The head of the queue wraps the same Reward object that was read, not a copy.
        assertSame(read.reward, NotifyReward.QUEUE.peek().reward);
    }

    /**
     * getByte(0) reads the tag without moving the reader index, so unserialize still sees it.
     */
    private static S2CCallbackPacket roundTrip(S2CCallbackPacket packet, int tag) {
        ByteBuf buf = Unpooled.buffer();
        SERIALIZER.serialize(packet, buf);
        assertEquals(tag, buf.getByte(0));
        S2CCallbackPacket read = SERIALIZER.unserialize(buf);
        assertEquals(0, buf.readableBytes());
        return read;
    }

    /**
     * Puts one stat of each subclass in a single list, one with a fractional score.
     */
    private static LiveStatPacket liveStat() {
        StatInfoName byName = new StatInfoName();
        byName.name = "Steve";
        byName.score = 12.5;
        StatInfoUUID byUuid = new StatInfoUUID();
        byUuid.uuid = UUID.randomUUID();
        byUuid.score = 3;
        LiveStatPacket packet = new LiveStatPacket();
        packet.infoList = new StatInfoList();
        packet.infoList.logo = "top";
        packet.infoList.allInfo = Arrays.asList(byName, byUuid);
        return packet;
    }

    /**
     * The BIG_NUMBER type is only carried as data here; no formatting is checked.
     */
    private static MetaPayloadPacket payload() {
        MetaPayloadPacket packet = new MetaPayloadPacket();
        packet.dataLine = new DataLine();
        packet.dataLine.key = "coins";
        packet.dataLine.data = "1500";
        packet.dataLine.type = EnumDataType.BIG_NUMBER;
        return packet;
    }
}
