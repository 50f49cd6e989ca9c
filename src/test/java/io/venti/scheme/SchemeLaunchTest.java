/*
 * Starts SchemeLaunchActivity with an ACTION_VIEW intent for a deep link and inspects the activity
 * it starts next. When the app component's main-created flag is set, the notice link starts
 * CommunityActivity with the community and notice ids as extras. When the flag is unset,
 * MainActivity is started and the link stays in the scheme provider's value. Neither test starts
 * the API server.
 */
package io.venti.scheme;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import io.venti.VentiApp;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Deep links as the system hands them to the app: with the main screen up, a link is dispatched at once
 * (a community notice opens the community on that notice); before it, the link is kept for the main
 * screen, which is started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SchemeLaunchTest {

    @After
    public void resetTracker() {
        closeOpened();
        // one foreground tracker per process (see MainActivityStartTest)
        app.format.ForegroundTracker.instance = null;
    }

    /**
     * Opens the activity on the link and returns the intent it started, or null if it started
     * none.
     */
    private Intent launch(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SchemeLaunchActivity activity = open(SchemeLaunchActivity.class, intent).get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aNoticeLinkOpensTheCommunityOnItsNotice() {
        VentiApp app = (VentiApp) RuntimeEnvironment.getApplication();
        // Marks the main screen as already created, which selects the path that dispatches the
        // link at once.
        app.component.mainCreatedProvider.get().set(true);
        Intent started = launch("ventiapp://community/x/12/notice/5");
        assertEquals(CommunityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12L, started.getLongExtra("key_community_id", 0L));
        assertEquals(5L, started.getLongExtra("key_notice_id", 0L));
    }

    @Test
    public void beforeTheMainScreenTheLinkWaitsForIt() {
        VentiApp app = (VentiApp) RuntimeEnvironment.getApplication();
        // The main-created flag is left unset here, so the launch takes the path that keeps the
        // link and starts MainActivity.
        Intent started = launch("ventiapp://community/x/12/notice/5");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(app.component.schemeProvider.get().getValue());
    }
}
