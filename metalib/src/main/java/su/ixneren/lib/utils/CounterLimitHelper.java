package su.ixneren.lib.utils;

import java.util.ArrayDeque;

/**
 * Counts events against a limit. Each process call records one event and returns true when that
 * event goes over the limit; such an event is not recorded.
 */
public final class CounterLimitHelper {

    private final int limit;
    private final long periodMillis;
    private final ArrayDeque<Long> times = new ArrayDeque<>();
    private long lastTime;

    private CounterLimitHelper(int limit, long periodMillis) {
        this.limit = limit;
        this.periodMillis = periodMillis;
    }

    /**
     * At most limit events within any periodMillis window.
     */
    public static CounterLimitHelper of(int limit, long periodMillis) {
        return new CounterLimitHelper(limit, periodMillis);
    }

    /**
     * At most one event per cooldownMillis.
     */
    public static CounterLimitHelper of(long cooldownMillis) {
        return new CounterLimitHelper(1, cooldownMillis);
    }

    /**
     * Drops the events older than the window; true when the window already holds limit events.
     */
    public synchronized boolean processAverage() {
        long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() >= periodMillis) {
            times.pollFirst();
        }
        if (times.size() >= limit) {
            return true;
        }
        times.addLast(now);
        return false;
    }

    /**
     * True when the last recorded event is less than the cooldown ago: periodMillis / limit, so
     * that events spaced evenly reach the limit within the period.
     */
    public synchronized boolean processCoolDown() {
        long now = System.currentTimeMillis();
        if (now - lastTime < periodMillis / limit) {
            return true;
        }
        lastTime = now;
        return false;
    }

    /**
     * Events recorded within the current window, per second.
     */
    public synchronized double getAveragePerSecond() {
        return times.size() * 1000D / periodMillis;
    }
}
