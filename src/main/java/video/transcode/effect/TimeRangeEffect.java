/*
 * An immutable trim window in milliseconds; the extra start and end fields repeat the same two
 * numbers under other names, and the getters give microseconds.
 */
package video.transcode.effect;

/**
 * Trim range of the source in milliseconds.
 */
public final class TimeRangeEffect implements AppliedEffect {
    public final long startMillis;
    public final long endMillis;
    /** The editors' names for the same two values (effect editor: startMills/endMills; preview: startMs). */
    public final long startMills;
    public final long endMills;
    public final long startMs;

    public TimeRangeEffect(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.startMills = startMillis;
        this.endMills = endMillis;
        this.startMs = startMillis;
    }

    public final long getStartTimeUs() {
        // Multiplies by 1000 to get microseconds: a start of 1500 ms yields 1500000 us, computed
        // in long arithmetic.
        return startMillis * 1000;
    }

    public final long getEndTimeUs() {
        return endMillis * 1000;
    }

    public String toString() {
        return "TimeRangeEffect(startMillis=" + startMillis + ", endMillis=" + endMillis + ")";
    }
}
