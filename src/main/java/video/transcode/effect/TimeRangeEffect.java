package video.transcode.effect;

/**
 * Trim range of the source in milliseconds.
 */
public final class TimeRangeEffect implements AppliedEffect {
    public final long startMillis;
    public final long endMillis;

    public TimeRangeEffect(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public final long getStartTimeUs() {
        return startMillis * 1000;
    }

    public final long getEndTimeUs() {
        return endMillis * 1000;
    }

    public String toString() {
        return "TimeRangeEffect(startMillis=" + startMillis + ", endMillis=" + endMillis + ")";
    }
}
