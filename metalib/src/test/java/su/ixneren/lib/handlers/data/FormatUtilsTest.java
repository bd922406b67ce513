/*
 * Checks the number and time formatting helpers and the "boss_timer" data type, which takes an
 * epoch-millisecond spawn time and shows the time left, or a spawned text once that time has
 * passed or the value is not a number.
 */
package su.ixneren.lib.handlers.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FormatUtilsTest {

    @Test
    void numbersAreCompressedAndGroupedAndTimeShownToTheSecond() {
        // 1999 rounds to 2.0 thousand and is shown without ".0"; 1 234 567 becomes "1.2М";
        // negative values come back as plain digits.
        assertEquals("2к", FormatUtils.intComressor(1999L));
        assertEquals("1.2М", FormatUtils.intComressor(1_234_567L));
        assertEquals("-5000", FormatUtils.intComressor(-5000L));
        // Digits are grouped in threes from the right with spaces.
        assertEquals("1 234 567", FormatUtils.beautifyValue(1234567));
        assertEquals("123 456", FormatUtils.beautifyValue(123456));
        // 3661 s = 1 h 1 min 1 s, shown down to the second.
        assertEquals("1 ч. 1 м. 1 с.", FormatUtils.timeConverterFull(3661L));
    }

    @Test
    void bossTimerShowsTimeLeftOrSpawned() {
        // The extra 30 s keeps the result at two whole hours despite the time that passes before
        // process runs, and leftover seconds are not shown.
        long inTwoHours = System.currentTimeMillis() + 2 * 3600_000L + 30_000L;
        assertEquals("2 ч.", ClientDataUtils.process(new DataValue("boss", String.valueOf(inTwoHours), "boss_timer")));
        long anHourAgo = System.currentTimeMillis() - 3600_000L;
        assertEquals("Заспавнился", ClientDataUtils.process(new DataValue("boss", String.valueOf(anHourAgo), "boss_timer")));
        // A non-numeric value gives the same spawned text as a time in the past.
        assertEquals("Заспавнился", ClientDataUtils.process(new DataValue("boss", "Заспавнился", "boss_timer")));
        assertEquals("меньше 1м.", ClientDataUtils.process(new DataValue("boss", String.valueOf(System.currentTimeMillis()), "boss_timer")));
    }
}
