/*
 * Covers three profile flows against a local API server: unblocking, removing a follower, and the
 * rewards screen. Each test first sets up server state directly, such as a block, a follow, or a
 * post with an upvote. It then signs the app in, either alone or after `start` has brought
 * MainActivity to its main tabs. After that it drives the screens and checks both the views and
 * the server's record. The main user is logged in on the server in setup and kept in `me`. Other
 * users are logged in inside each test.
 */
package app.profile;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ServerTestSupport;
import app.referrer.ContentReferrer;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.reward.RewardActivity;
import io.venti.presentation.user.UserListActivity;
import io.venti.presentation.user.UserProfileActivity;
import io.venti.scheme.SchemeLaunchActivity;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The profile jobs that UserProfileScreenTest (another user's profile: follow lists, follow, block) and
 * MyPageContentsTest (my page) leave: unblocking from a blocked user's profile, removing a follower from my
 * follower list, and the rewards screen that the coin link opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ProfileScreensTest {
    /**
     * The main user's login result, the source of both the token and the userId used throughout.
     */
    private JsonObject me;

    @Before
    public void signIn() throws Exception {
        ApiServer.start();
        // Logs in on the server only; each test decides when and how the app is signed in.
        me = login("me@venti.test");
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        return ServerTestSupport.open(type, intent).get();
    }

    /**
     * Brings the app to its main tabs first and signs the user in only afterwards, matching the
     * order in MyPageContentsTest.
     */
    private ActivityController<MainActivity> start() throws Exception {
        ActivityController<MainActivity> home = startToMainTabs();
        signInApp(me, true);
        return home;
    }

    @Test
    public void theRelationButtonOfABlockedUserUnblocksThem() throws Exception {
        // Logging the writer in creates that user on the server; only its userId is kept.
        long writerId = login("writer@venti.test").get("userId").getAsLong();
        // `me` blocks the writer, with blockActionType 0, before the app signs in, so the profile
        // opens already blocked.
        post(token(me), "api/v1/community/user/block", "{\"userId\":" + writerId + ",\"blockActionType\":0}");
        signInApp(me, true);

        // the writer's profile as a content page opens it
        Activity content = open(Activity.class, null);
        UserProfileActivity.start(content, writerId, null, ContentReferrer.CONTENT_END);
        // The profile is opened with the intent that `UserProfileActivity.start` recorded on the
        // bare activity.
        FragmentActivity profile = open(UserProfileActivity.class, shadowOf(content).getNextStartedActivity());
        TextView relation = profile.findViewById(ResourceIds.layout_user_profile_behave_button);
        String unblock = profile.getString(R.string.profile_unblock);
        // The button shows the unblock text once the profile has loaded the block state from the
        // server.
        waitFor(() -> unblock.contentEquals(relation.getText()));
        assertEquals(unblock, relation.getText().toString());

        relation.performClick();
        // Both must change: the server's block status drops to 0, and the button leaves its
        // unblock text.
        waitFor(() -> blockStatus(writerId) == 0 && !unblock.contentEquals(relation.getText()));
        assertEquals(0, blockStatus(writerId));
        assertEquals(profile.getString(R.string.common_follow), relation.getText().toString());
    }

    @Test
    public void aFollowerIsRemovedFromMyFollowerList() throws Exception {
        JsonObject fan = login("fan@venti.test");
        // The fan follows `me` before the app starts, so my follower list has exactly one entry.
        post(token(fan), "api/v1/follow", "{\"targetUserId\":" + me.get("userId").getAsLong() + "}");
        MainActivity main = start().get();

        // my tab, its follower count, then the list's edit button and the fan's remove button
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("mainFragment");
        tabs.requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        // A one-element array lets the lambda keep the fragment it found, because a local captured
        // by a lambda must be effectively final.
        MyProfileFragment[] myPage = new MyProfileFragment[1];
        // The follower count is clicked only after the page's userMy data has loaded.
        waitFor(() -> (myPage[0] = myPage(tabs)) != null && myPage[0].getMyProfileViewModel().userMy.getValue() != null);
        myPage[0].requireView().findViewById(ResourceIds.layout_user_profile_follower_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = open(UserListActivity.class, intent);
        RecyclerView users = list.findViewById(ResourceIds.fr_user_list_rv);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        list.findViewById(ResourceIds.fr_user_list_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list must be laid out after entering edit mode, or
        // `findViewHolderForAdapterPosition(0)` finds no holder.
        layout(users);
        TextView remove = ((CommunityUserViewHolder) users.findViewHolderForAdapterPosition(0)).rightButton;
        assertEquals(list.getString(R.string.follower_list_delete), remove.getText().toString());
        remove.performClick();

        // The list empties, and the server reports followStatus 0 for the fan towards `me`.
        waitFor(() -> users.getAdapter().getItemCount() == 0);
        assertEquals(0, users.getAdapter().getItemCount());
        assertEquals(0, get(token(fan), "api/v1/follow/status?targetUserId=" + me.get("userId").getAsLong()).get("followStatus").getAsInt());
    }

    @Test
    public void theCoinLinkOpensTheRewardsWithTheCoinsAnUpvoteEarned() throws Exception {
        long communityId = createCommunity(token(me), "Mine");
        long contentId = post(token(me), "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"d\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        // One upvote from the fan, with voteType 0 and voteActionType 0, is expected to give the
        // single coin and single history entry checked at the end.
        post(token(login("fan@venti.test")), "api/v1/content/vote", "{\"contentId\":" + contentId + ",\"voteType\":0,\"voteActionType\":0}");
        // the reward screen opens in India only
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is set before `start`, so the app sees it from the beginning.
        shadowOf(phone).setSimCountryIso("in");
        start();

        // The deep link goes through SchemeLaunchActivity, which must ask to start RewardActivity;
        // a null intent means it started nothing.
        Activity link = open(SchemeLaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ventiapp://user/my/coin")));
        Intent intent = shadowOf(link).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(RewardActivity.class.getName(), intent.getComponent().getClassName());
        Activity reward = open(RewardActivity.class, intent);
        TextView amount = reward.findViewById(ResourceIds.fr_reward_amount);
        RecyclerView history = reward.findViewById(ResourceIds.fr_reward_transaction_rv);
        // The amount and the history arrive asynchronously, so both are waited for together.
        waitFor(() -> "1".contentEquals(amount.getText()) && history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        assertEquals("1", amount.getText().toString());
        assertEquals(1, history.getAdapter().getItemCount());
    }

    /** The server's block status of me towards the user (0: none). */
    private int blockStatus(long userId) {
        try {
            // Reads blockStatus under communityUser and wraps IOException unchecked, so it can be
            // called inside the `waitFor` conditions.
            return get(token(me), "api/v1/community/user/info?userId=" + userId).getAsJsonObject("communityUser").get("blockStatus").getAsInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the first MyProfileFragment under the tabs that has a view, or null, which keeps the
     * caller's `waitFor` polling.
     */
    private static MyProfileFragment myPage(Fragment tabs) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof MyProfileFragment && page.getView() != null) {
                return (MyProfileFragment) page;
            }
        }
        return null;
    }
}
