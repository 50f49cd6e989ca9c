package app.timeago;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Elapsed time is shown in the largest whole unit that fits; a time in the future reads as now.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeAgoFormatterTest {

    @Test
    public void elapsedTimeUsesTheLargestFittingUnit() {
        TimeAgoFormatter formatter = new TimeAgoFormatter(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        assertEquals("now", formatter.formatTimeAgo(now + 60_000L));
        assertEquals("2m", formatter.formatTimeAgo(now - 150_000L));
        assertEquals("3h", formatter.formatTimeAgo(now - 3L * 3_600_000L - 1_000L));
        assertEquals("1w", formatter.formatTimeAgo(now - 8L * 86_400_000L));
    }
}
