/*
 * Checks that PositionData formats as "dim;x;y;z" and that formatCords reads the first four
 * semicolon-separated fields into an int array, ignoring any extra field.
 */
package su.ixneren.lib.handlers.datasync;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The text form of a position: "dim;x;y;z".
 */
class PositionDataTest {

    @Test
    void coordinatesFormatAndParse() {
        assertEquals("0;10;64;-5", new PositionData(0, 10, 64, -5).format());
        assertArrayEquals(new int[] {0, 10, 64, -5}, PositionData.formatCords("0;10;64;-5;extra"));
    }
}
