/*
 * Follows the real start path: the FCM service receives a token, MainActivity opens on the splash,
 * and the test polls until the main tabs replace it. After that it checks what home shows. start()
 * carries that sequence and returns the live controller; each test finishes by pausing, stopping
 * and destroying it. screen reads the current top screen by its fragment tag. print walks the
 * visible view tree and writes out each view that has a resource name or text.
 */
package io.venti.presentation.main;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.home.MainTabFragment;
import app.home.SplashFragment;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.push.VentiFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The start as users meet it: the app (VentiApp, as the manifest names it; the other tests run on a plain
 * Application, see robolectric.properties) gets its FCM token, MainActivity shows
 * the splash, the app-token and ready calls go to the stand-in server, and the main tabs replace the splash
 * with the home page. Also the README's start command: it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class MainActivityStartTest {

    @Before
    public void startServer() throws Exception {
        // Started before the activity, so the start calls made behind the splash have a server to
        // reach.
        ApiServer.start();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        // the foreground tracker is one per process, registered on its Application; Robolectric makes a new
        // Application for each test in this process, so the next one starts with none, as a new process would
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void splashGivesWayToTheMainTabs() throws Exception {
        // The controller returned here is already on the main tabs.
        ActivityController<MainActivity> controller = start();
        Fragment main = screen(controller.get());
        boolean homeShown = false;
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            // The result stays true once any child is a resumed HomeFragment.
            homeShown |= page instanceof HomeFragment && page.isResumed();
        }
        assertTrue(homeShown);
        // the discover feed's title, shown once the feed is in
        TextView discover = main.requireView().findViewById(R.id.fr_home_bottom_title);
        // The title is compared with the string resource, so the test does not depend on the
        // locale's wording.
        assertEquals(main.getString(R.string.home_discover), discover.getText().toString());
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(main.requireView(), "  ");
        // Drives the activity through the rest of its lifecycle, so its resources are released
        // before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aLeaderWhoJoinedNothingElseSeesTheirCommunityAsTheirOwn() throws Exception {
        // Another user owns Boats, while the leader creates Kites and joins nothing else, so the
        // leader's home title becomes home_my.
        createCommunity(token(login("other@venti.test")), "Boats");
        JsonObject leader = login("leader@venti.test");
        createCommunity(token(leader), "Kites");
        ActivityController<MainActivity> controller = start();
        // signed in on the main tabs, the home loads again for the leader
        signInApp(leader, true);
        TextView title = screen(controller.get()).requireView().findViewById(app.ResourceIds.layout_home_top_title);
        String mine = controller.get().getString(R.string.home_my);
        // contentEquals because getText returns a CharSequence, not a String.
        waitFor(() -> mine.contentEquals(title.getText()));
        assertEquals(mine, title.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void theWriteTabAsksAGuestToLogIn() throws Exception {
        ActivityController<MainActivity> controller = start();
        Fragment main = screen(controller.get());
        // For a guest, the write tab opens the login dialog under the tag "loginFragment" instead
        // of the editor.
        main.requireView().findViewById(app.ResourceIds.main_bottom_write_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getChildFragmentManager().findFragmentByTag("loginFragment") instanceof app.entercode.LoginDialogFragment);
        controller.pause().stop().destroy();
    }

    @Test
    public void backTwiceOnHomeLeavesTheApp() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // The first back does not finish the activity; only a second back does.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The start up to the main tabs. */
    private ActivityController<MainActivity> start() throws Exception {
        // FCM hands a new install its token, as the messaging service receives it
        Robolectric.setupService(VentiFirebaseMessagingService.class).onNewToken("fcm-token-1");
        ActivityController<MainActivity> controller = open(MainActivity.class, null);
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after opening, the splash is the screen.
        assertTrue(screen(activity) instanceof SplashFragment);

        // Polls at most 200 times at 50 ms each, about 10 s, idling the main looper each time so
        // posted transitions can run.
        for (int i = 0; i < 200 && !(screen(activity) instanceof MainTabFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen(activity) instanceof MainTabFragment);
        // One more idle lets the tabs' own pending work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Fragment screen(MainActivity activity) {
        // The tag "mainFragment" holds whichever top screen is current, first the splash and then
        // the tabs.
        return activity.getSupportFragmentManager().findFragmentByTag("mainFragment");
    }

    private static void print(View view, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ids that views make for themselves (no package byte) have no resource name
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A line is printed only for a view with a name or text, but its children are visited
        // either way.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
