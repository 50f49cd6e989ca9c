/*
 * Drives the community screen under Robolectric against an ApiServer started fresh for each test,
 * with every test seeding its users, community and memberships over HTTP before the app shows
 * them. The setup brings the app to its main tabs and keeps that MainActivity in a field, because
 * open() fires CommunityActivity's launcher from it and then reads the intent it recorded.
 * Robolectric only records started activities, so each screen reached from another is started by
 * hand from the captured intent through ServerTestSupport.open. Server loads arrive
 * asynchronously, so every check first polls with waitFor, and the teardown closes what was opened
 * and clears static state.
 */
package app.community.ui;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ServerTestSupport;
import app.common.ui.ShareDialogFragment;
import app.home.MainTabFragment;
import app.profile.ProfileListType;
import app.profile.UserProfileFragment;
import app.profile.UserListArg;
import app.referrer.HomeReferrer;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.user.UserListActivity;
import io.venti.presentation.user.UserProfileActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.ApiServer;

/**
 * The community screen as the program opens it (CommunityActivity's launcher, as search and the home lists call
 * it) against the stand-in server: it shows the community from GET api/v1/community/info, a member avatar opens
 * the member list, where the leader bans a member from the member's profile, and the invite button's share sheet
 * copies the community's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityScreenTest {
    /**
     * Kept so the invite test can build the expected link from its url.
     */
    private ApiServer server;
    /**
     * The activity every launch starts from; open() reads its next started activity, so it must
     * live for the whole test.
     */
    private MainActivity main;

    @Before
    public void startTheApp() throws Exception {
        server = ApiServer.start();
        ActivityController<MainActivity> home = startToMainTabs();
        main = home.get();
        // Confirms the start really reached the main tabs, so a later failure can't come from an
        // unfinished start.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainFragment") instanceof MainTabFragment);
        // Paused and stopped, as when another activity opens over it, so the community screen
        // opened later is the one in front.
        home.pause().stop();
        // from here frames come one per 16 ms of the looper's clock, as on a device: the community screen's app bar
        // listener asks for a new layout on every layout while the bar is expanded, which unpaced frames never finish
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void stopServer() {
        // Closes the activities that ServerTestSupport opened before the server goes away.
        closeOpened();
        ApiServer.stop();
        // The tracker lives in a static field that outlives this test in the same JVM; clearing it
        // gives the next test's app a fresh one.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void aCommunityShowsItsNameAndAMemberAvatarOpensTheMemberList() throws Exception {
        String leader = token(login("leader@venti.test"));
        // The leader creates the community and a second account joins it, so the member list holds
        // exactly two users.
        long cats = createCommunity(leader, "Cats");
        post(token(login("member@venti.test")), "api/v1/community/join", "{\"communityId\":" + cats + "}");

        CommunityActivity community = open(cats);
        TextView name = community.findViewById(ResourceIds.layout_community_name);
        // The name is only set once the community info request returns, so the text is polled
        // until it matches.
        waitFor(() -> "Cats".contentEquals(name.getText()));
        assertEquals("Cats", name.getText().toString());

        RecyclerView members = community.findViewById(ResourceIds.layout_community_members_rv);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() > 0);
        // The adapter may have items while the RecyclerView has no child views yet; a layout pass
        // creates them, or getChildAt(0) would be null.
        layout(members);
        members.getChildAt(0).performClick();
        // Robolectric does not start the activity; the click only records its intent, which is
        // read here.
        Intent list = shadowOf(community).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), list.getComponent().getClassName());
        UserListArg arg = list.getParcelableExtra("key_user_list_arg");
        assertEquals(ProfileListType.COMMUNITY_MEMBER, arg.type);

        // the list it opens: GET api/v1/community/member/list, the leader and the member who joined
        UserListActivity memberList = ServerTestSupport.open(UserListActivity.class, list).get();
        RecyclerView rows = memberList.findViewById(ResourceIds.fr_user_list_rv);
        // Two rows: the leader who created the community and the member who joined it.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void theLeaderBansAMemberFromTheirProfile() throws Exception {
        JsonObject leader = login("leader@venti.test");
        String leaderToken = token(leader);
        long cats = createCommunity(leaderToken, "Cats");
        String memberToken = token(login("member@venti.test"));
        post(memberToken, "api/v1/community/join", "{\"communityId\":" + cats + "}");
        // the app signed in as the leader
        signInApp(leader, false);

        CommunityActivity community = open(cats);
        RecyclerView avatars = community.findViewById(ResourceIds.layout_community_members_rv);
        waitFor(() -> avatars.getAdapter() != null && avatars.getAdapter().getItemCount() > 0);
        layout(avatars);
        avatars.getChildAt(0).performClick();
        UserListActivity memberList = ServerTestSupport.open(UserListActivity.class, shadowOf(community).getNextStartedActivity()).get();
        RecyclerView rows = memberList.findViewById(ResourceIds.fr_user_list_rv);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // newest member first
        rows.getChildAt(0).performClick();
        Intent profileIntent = shadowOf(memberList).getNextStartedActivity();
        UserProfileActivity profile = ServerTestSupport.open(UserProfileActivity.class, profileIntent).get();
        UserProfileFragment page = (UserProfileFragment) profile.getSupportFragmentManager().findFragmentByTag("userprofilefragment");
        // The menu item is matched by its resource string, so the lookup follows whatever text the
        // resource holds.
        String ban = profile.getString(io.venti.R.string.community_ban);
        waitFor(() -> page.menuItems.stream().anyMatch(item -> ban.equals(item.name)));
        // Invoking the item's callback does what a tap on that menu entry would, without drawing
        // the menu.
        page.menuItems.stream().filter(item -> ban.equals(item.name)).findFirst().get().callback.invoke();
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("banuserdialog") != null);
        page.getChildFragmentManager().findFragmentByTag("banuserdialog").requireView()
                .findViewById(ResourceIds.fr_ban_user_dialog_yes).performClick();

        // The ban is checked on the server: the member list shrinks from two to one. The
        // IOException is rewrapped because the lambda can't throw a checked exception.
        waitFor(() -> {
            try {
                return get(memberToken, "api/v1/community/member/list?communityId=" + cats).getAsJsonArray("communityUserList").size() == 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1, get(memberToken, "api/v1/community/member/list?communityId=" + cats).getAsJsonArray("communityUserList").size());
    }

    @Test
    public void theInviteButtonCopiesTheCommunityLink() throws Exception {
        long cats = createCommunity(token(login("leader@venti.test")), "Cats");
        CommunityActivity community = open(cats);
        TextView name = community.findViewById(ResourceIds.layout_community_name);
        waitFor(() -> "Cats".contentEquals(name.getText()));

        // The share sheet is a child of the screen's "communityfragment", not of the activity, so
        // it is looked up there.
        community.findViewById(io.venti.R.id.fr_community_invite).performClick();
        Fragment screen = community.getSupportFragmentManager().findFragmentByTag("communityfragment");
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("shareFragment") != null);
        ShareDialogFragment sheet = (ShareDialogFragment) screen.getChildFragmentManager().findFragmentByTag("shareFragment");
        assertNotNull(sheet);
        RecyclerView options = sheet.requireView().findViewById(ResourceIds.fr_share_option_rv);
        // A layout pass creates the option rows; the first row is the copy-link option, as the
        // clipboard check shows.
        layout(options);
        options.getChildAt(0).performClick();
        // Runs the posted main-thread work so the clip is on the clipboard before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is server.url + "/community/c/" + the id, so id 7 gives url +
        // "/community/c/7".
        assertEquals(server.url + "/community/c/" + cats, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private CommunityActivity open(long communityId) throws Exception {
        // Starts through the same launcher the program uses, with a null third argument and the
        // SEARCH_END referrer.
        CommunityActivity.CommunityLauncher.launch(main, communityId, null, HomeReferrer.SEARCH_END);
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommunityActivity community = ServerTestSupport.open(CommunityActivity.class, intent).get();
        // Runs the work the new activity queued while starting, so the first checks see a screen
        // that has begun loading.
        shadowOf(Looper.getMainLooper()).idle();
        return community;
    }
}
