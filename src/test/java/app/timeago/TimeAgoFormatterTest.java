/*
 * Takes TimeAgoFormatter from the app component's bindings map by class name and checks four times
 * measured back from now; the after hook clears the static tracker.
 */
package app.timeago;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.venti.VentiApp;

/**
 * Elapsed time is shown in the largest whole unit that fits; a time in the future reads as now (the app's
 * TimeAgoFormatter, from VentiApp's graph).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class TimeAgoFormatterTest {

    @After
    public void resetTracker() {
        // one foreground tracker per process (see MainActivityStartTest)
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void elapsedTimeUsesTheLargestFittingUnit() {
        TimeAgoFormatter formatter = (TimeAgoFormatter) ((VentiApp) RuntimeEnvironment.getApplication()).component
                .bindings.get(TimeAgoFormatter.class.getName()).get();
        long now = System.currentTimeMillis();
        // 60 s in the future is not elapsed time, so it reads "now".
        assertEquals("now", formatter.formatTimeAgo(now + 60_000L));
        // 150 s is 2.5 minutes, and the whole-unit rule gives "2m", not "3m".
        assertEquals("2m", formatter.formatTimeAgo(now - 150_000L));
        // 3 h 1 s is past three hours but under four, so it reads "3h".
        assertEquals("3h", formatter.formatTimeAgo(now - 3L * 3_600_000L - 1_000L));
        // Eight days is one whole week and one day, so it reads "1w".
        assertEquals("1w", formatter.formatTimeAgo(now - 8L * 86_400_000L));
    }
}
