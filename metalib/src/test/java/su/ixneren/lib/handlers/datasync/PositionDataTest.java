package su.ixneren.lib.handlers.datasync;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;

/**
 * The position format that configs and the sync packet rest on.
 */
class PositionDataTest {

    @Test
    void coordinatesFormatParseAndTravelAsBytes() {
        PositionData position = new PositionData(0, 10, 64, -5);
        assertEquals("0;10;64;-5", position.format());
        assertArrayEquals(new int[] {0, 10, 64, -5}, PositionData.formatCords("0;10;64;-5;extra"));

        ByteBuf buf = Unpooled.buffer();
        position.toBytes(buf);
        PositionData received = new PositionData();
        received.fromBytes(buf);
        assertEquals(position, received);
        assertNotEquals(new PositionData(), position);
        assertEquals(new PositionData(), new PositionData());
    }
}
