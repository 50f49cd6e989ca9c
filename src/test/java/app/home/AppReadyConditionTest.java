/*
 * Checks the splash-holding rule with three calls to the shared AppReadyCondition instance: one
 * with every input ready, and two that each drop a single input.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import app.format.ForegroundTracker;

import org.junit.Test;

/**
 * The rule that holds the splash: the main screen is ready only in the foreground, with the app token,
 * the auth token, the push token and the app created; a missing push token alone keeps the splash.
 */
public class AppReadyConditionTest {

    @Test
    public void readyNeedsTheForegroundAndEveryToken() throws Exception {
        AppReadyCondition condition = AppReadyCondition.INSTANCE;
        ForegroundTracker.State fg = ForegroundTracker.State.FOREGROUND;
        assertEquals(Boolean.TRUE, condition.apply(fg, true, true, true, true));
        // Only the fourth flag is false here, and the result is already FALSE; no other input
        // makes up for it.
        assertEquals(Boolean.FALSE, condition.apply(fg, true, true, false, true));
        assertEquals(Boolean.FALSE, condition.apply(ForegroundTracker.State.BACKGROUND, true, true, true, true));
    }
}
