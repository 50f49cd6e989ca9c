/*
 * Drives joining and leaving on the community screen against the local server. A founder creates
 * Moths before the app starts; startForCommunityScreens brings the app to its main tabs and then
 * paces frames. openCommunity opens the screen through its launcher and waits for its name, and
 * the notice tests reuse both. The member test joins with the button and leaves through the title
 * bar's menu, and the server's joined flag is polled after each step. The guest test expects the
 * login dialog and an unchanged member count.
 */
package app.community.ui;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.CommonDialogFragment;
import app.entercode.LoginDialogFragment;
import app.referrer.HomeReferrer;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.main.MainActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.ApiServer;

/**
 * Joining and leaving on the community screen (CommunityActivity as the home's lists and search open it) against the
 * stand-in server: its join button joins through the screen's login gate (POST api/v1/community/join) and its menu's
 * leave quits (POST api/v1/community/quit); a guest's join button asks for a login and joins nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityJoinTest {
    private MainActivity main;
    /**
     * Moths is created fresh for each test, with its founder as its only member.
     */
    private long moths;

    @Before
    public void startTheApp() throws Exception {
        ApiServer.start();
        moths = createCommunity(token(login("founder@venti.test")), "Moths");
        main = startForCommunityScreens();
    }

    /**
     * The start up to the main tabs, the main screen then left for a community screen: from here frames come one per
     * 16 ms of the looper's clock, as on a device (the community screen's app bar asks for a new layout on every layout
     * while it is expanded, which unpaced frames never finish; see CommunityScreenTest).
     */
    public static MainActivity startForCommunityScreens() throws InterruptedException {
        ActivityController<MainActivity> home = startToMainTabs();
        // Main is paused and stopped first, as when the app leaves it for a community screen.
        home.pause().stop();
        // Frames now come only as the looper's clock moves, one per 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        return home.get();
    }

    /** A community as the home's lists and search open it (CommunityActivity's launcher), once its name shows. */
    public static ActivityController<CommunityActivity> openCommunity(MainActivity main, long communityId, String name) throws Exception {
        // The launcher only queues an intent on main, with the search end referrer; it is picked
        // up next.
        CommunityActivity.CommunityLauncher.launch(main, communityId, null, HomeReferrer.SEARCH_END);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<CommunityActivity> community = open(CommunityActivity.class, intent);
        TextView title = community.get().findViewById(ResourceIds.layout_community_name);
        // contentEquals, since the title text is a CharSequence and not always a String.
        waitFor(() -> name.contentEquals(title.getText()));
        assertEquals(name, title.getText().toString());
        return community;
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void aMemberJoinsWithTheJoinButtonAndLeavesFromTheMenu() throws Exception {
        JsonObject joiner = login("joiner@venti.test");
        signInApp(joiner, false);
        CommunityActivity community = openCommunity(main, moths, "Moths").get();
        // The screen fragment is found by its tag, "communityfragment".
        CommunityFragment screen = (CommunityFragment) community.getSupportFragmentManager().findFragmentByTag("communityfragment");

        community.findViewById(ResourceIds.layout_community_join).performClick();
        // The join is confirmed by polling the server, not the screen.
        waitFor(() -> joined(token(joiner)));
        assertTrue(joined(token(joiner)));

        // the title bar's menu offers a member one item, leave
        String leave = community.getString(R.string.community_leave);
        // The menu offers leave only once the screen knows the user is a member, so the wait lasts
        // until that item appears.
        waitFor(() -> screen.tabFragments.stream().anyMatch(item -> leave.equals(item.name)));
        community.findViewById(R.id.fr_community_title_bar_dot_click).performClick();
        waitFor(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonDialogFragment));
        CommonDialogFragment menu = null;
        for (Fragment shown : screen.getChildFragmentManager().getFragments()) {
            // Keeps the last CommonDialogFragment among the screen's children.
            menu = shown instanceof CommonDialogFragment ? (CommonDialogFragment) shown : menu;
        }
        assertEquals(leave, menu.items.get(0).name);
        RecyclerView rows = menu.requireView().findViewById(ResourceIds.fr_common_dialog_rv);
        layout(rows);
        // Rows are laid out above, so child 0 is the leave row.
        rows.getChildAt(0).performClick();
        // The server must report the user as no longer a member.
        waitFor(() -> !joined(token(joiner)));
        assertFalse(joined(token(joiner)));
    }

    @Test
    public void aGuestsJoinButtonAsksForALoginAndJoinsNothing() throws Exception {
        // the start left the app with the guest session the splash made
        CommunityActivity community = openCommunity(main, moths, "Moths").get();
        Fragment screen = community.getSupportFragmentManager().findFragmentByTag("communityfragment");

        community.findViewById(ResourceIds.layout_community_join).performClick();
        // A guest's join opens the login dialog in the screen's child manager, under
        // "loginFragment".
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("loginFragment") != null);

        assertTrue(screen.getChildFragmentManager().findFragmentByTag("loginFragment") instanceof LoginDialogFragment);
        // Still 1, the founder alone, so the guest's tap joined nothing.
        assertEquals(1, get(token(login("founder@venti.test")), "api/v1/community/info?communityId=" + moths)
                .getAsJsonObject("community").get("memberCount").getAsInt());
    }

    /** Whether the server holds this token's user as a member of Moths. */
    private boolean joined(String token) {
        try {
            // The community's joined flag, as the server reports it for this token's user.
            return get(token, "api/v1/community/info?communityId=" + moths).getAsJsonObject("community").get("joined").getAsBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
