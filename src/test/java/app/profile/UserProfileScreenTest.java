/*
 * Drives another user's profile screen under Robolectric against a local ApiServer that is started
 * fresh for each test and stopped after it. Setup creates three accounts on the server, has the
 * fan follow the writer, and signs the app in as "me". Every test reaches the writer's profile
 * through openProfile, which returns only once the profile's view model holds the user info.
 * Follow checks go through tap, which clicks a button and then polls two things: the server's
 * follow status for "me", read with myToken, and the button's label. Each step therefore passes
 * only when the server and the screen agree.
 */
package app.profile;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ServerTestSupport;
import app.account.BlockStatus;
import app.common.ui.CommonDialogFragment;
import app.referrer.ContentReferrer;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.user.UserListActivity;
import io.venti.presentation.user.UserProfileActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Jobs 4 and 5 through another user's profile screen (UserProfileActivity, as content and replies open it):
 * its follower count opens UserListActivity with that user's followers, and its options menu blocks the user
 * after the confirm dialog (POST api/v1/community/user/block); its relation button and a follower list's row
 * button follow, unfollow and follow again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class UserProfileScreenTest {
    /**
     * The profile every test opens, and the account the setup's fan and the paging test's extra
     * fans follow.
     */
    private long writerId;
    private String writerToken;
    /**
     * The fan follows the writer in setup, so the fan is the writer's only follower unless a test
     * adds more.
     */
    private long fanId;
    private String fanNickname;
    /**
     * The account the app is signed in as; myToken lets myFollowStatus read this account's follow
     * status straight from the server.
     */
    private long myId;
    private String myToken;

    /**
     * Unwraps what ServerTestSupport.open returns into the activity itself, for tests that need no
     * lifecycle control.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        return ServerTestSupport.open(type, intent).get();
    }

    @Before
    public void signIn() throws Exception {
        // The server has to run before login, token and post are called, since all three talk to
        // it.
        ApiServer.start();
        JsonObject writer = login("writer@venti.test");
        writerId = writer.get("userId").getAsLong();
        writerToken = token(writer);
        JsonObject fan = login("fan@venti.test");
        fanId = fan.get("userId").getAsLong();
        fanNickname = fan.get("nickname").getAsString();
        // The follow is made before the app signs in, so the writer's follower count and list
        // already hold one row when a profile opens.
        post(token(fan), "api/v1/follow", "{\"targetUserId\":" + writerId + "}");
        JsonObject me = login("me@venti.test");
        myId = me.get("userId").getAsLong();
        myToken = token(me);
        signInApp(me, true);
    }

    @After
    public void stopServer() {
        // Opened screens are closed before the server stops, and the static
        // ForegroundTracker.instance is cleared so it does not carry over into the next test in
        // the same JVM.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void theFollowerCountOpensTheListOfFollowersPagedByFifty() throws Exception {
        // Fans 2 to 51 add fifty followers; with the setup's fan that makes 51, one more than a
        // page, so the second page holds exactly one row.
        for (int i = 2; i <= 51; i++) {
            post(token(login("fan" + i + "@venti.test")), "api/v1/follow", "{\"targetUserId\":" + writerId + "}");
        }
        FragmentActivity profile = openProfile();
        profile.findViewById(ResourceIds.layout_user_profile_follower_layout).performClick();
        // Under Robolectric the click only records the intent; the test reads it here and opens
        // the list screen itself.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), intent.getComponent().getClassName());

        Activity list = open(UserListActivity.class, intent);
        RecyclerView users = list.findViewById(ResourceIds.fr_user_list_rv);
        // The first page is expected to hold exactly 50 of the 51 followers.
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 50);
        assertEquals(50, users.getAdapter().getItemCount());

        // scrolling to the end of the first 50 loads the next page
        layout(users);
        // Laying out before and after the scroll gives the RecyclerView a size and binds row 49,
        // the last of the first page, which is what requests the next page.
        users.scrollToPosition(49);
        layout(users);
        waitFor(() -> users.getAdapter().getItemCount() == 51);
        assertEquals(51, users.getAdapter().getItemCount());
        boolean listed = false;
        // The fan's presence is checked in the list fragment's view model, found by its tag, not
        // in the rows on screen.
        UserListFragment screen = (UserListFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("userlistfragment");
        for (UserItem user : screen.getViewModel().users.getValue()) {
            // The |= keeps listed true once any row has the fan's nickname.
            listed |= fanNickname.equals(user.nickname);
        }
        assertTrue(listed);
    }

    @Test
    public void blockingAsksForConfirmationThenBlocks() throws Exception {
        FragmentActivity profile = openProfile();
        // The profile screen is the activity's primary navigation fragment, and its dialogs are
        // added to its child fragment manager.
        UserProfileFragment screen = (UserProfileFragment) profile.getSupportFragmentManager().getPrimaryNavigationFragment();
        profile.findViewById(ResourceIds.fr_user_profile_option).performClick();
        // Idling the main looper commits the dialog transaction, so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment options = (CommonDialogFragment) screen.getChildFragmentManager().findFragmentByTag("option_dialog");
        assertNotNull(options);
        assertEquals(profile.getString(R.string.profile_block), options.items.get(0).name);
        // The test expects block to be the first option, and runs that option's callback directly
        // rather than clicking its row.
        options.items.get(0).callback.invoke();
        shadowOf(Looper.getMainLooper()).idle();

        BlockConfirmDialog confirm = null;
        // The confirm dialog is found by type among the child fragments; if there are several, the
        // loop keeps the last one.
        for (Fragment child : screen.getChildFragmentManager().getFragments()) {
            confirm = child instanceof BlockConfirmDialog ? (BlockConfirmDialog) child : confirm;
        }
        assertNotNull(confirm);
        // nothing is sent before the user confirms
        assertNotEquals(BlockStatus.BLOCKING, screen.getUserProfileViewModel().blockStatus.getValue());
        confirm.findCachedView(ResourceIds.fr_user_block_dialog_yes).performClick();
        // BLOCKING is expected only after yes is clicked and the server has answered.
        waitFor(() -> screen.getUserProfileViewModel().blockStatus.getValue() == BlockStatus.BLOCKING);
        assertEquals(BlockStatus.BLOCKING, screen.getUserProfileViewModel().blockStatus.getValue());
    }

    @Test
    public void theProfileShowsFollowBackAndFollowsUnfollowsAndFollowsAgain() throws Exception {
        // The writer follows "me" first, so the relation button starts as "Follow back".
        post(writerToken, "api/v1/follow", "{\"targetUserId\":" + myId + "}");
        FragmentActivity profile = openProfile();
        // The supplier looks the button up again on each call rather than keeping one view.
        Supplier<TextView> relation = () -> profile.findViewById(ResourceIds.layout_user_profile_behave_button);
        waitFor(() -> "Follow back".equals(relation.get().getText().toString()));
        assertEquals(profile.getString(R.string.common_followback), relation.get().getText().toString());
        // Because the writer keeps following "me", unfollowing goes back to "Follow back" and
        // status 2, not to a plain "Follow".
        tap(relation, writerId, 3, "Following");
        tap(relation, writerId, 2, "Follow back");
        tap(relation, writerId, 3, "Following");
    }

    @Test
    public void aFollowerRowFollowsUnfollowsAndFollowsAgain() throws Exception {
        // No fans are added here, so the follower list holds only the setup's fan.
        FragmentActivity profile = openProfile();
        profile.findViewById(ResourceIds.layout_user_profile_follower_layout).performClick();
        Activity list = open(UserListActivity.class, shadowOf(profile).getNextStartedActivity());
        RecyclerView users = list.findViewById(ResourceIds.fr_user_list_rv);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        // Each call lays the list out and fetches row 0's holder again, so the button read is the
        // one currently bound after a label change.
        Supplier<TextView> row = () -> {
            layout(users);
            return ((CommunityUserViewHolder) users.findViewHolderForAdapterPosition(0)).rightButton;
        };
        assertEquals("Follow", row.get().getText().toString());
        // The fan does not follow "me", so unfollowing goes back to "Follow" with status 0 instead
        // of "Follow back".
        tap(row, fanId, 1, "Following");
        tap(row, fanId, 0, "Follow");
        tap(row, fanId, 1, "Following");
    }

    /** Taps the button; the server then holds my follow status to the user, and the button shows the label. */
    private void tap(Supplier<TextView> button, long userId, int status, String label) throws Exception {
        button.get().performClick();
        // The wait needs both the server status and the label, and the asserts after it make the
        // test fail if either never arrived.
        waitFor(() -> myFollowStatus(userId) == status && label.equals(button.get().getText().toString()));
        assertEquals(status, myFollowStatus(userId));
        assertEquals(label, button.get().getText().toString());
    }

    /**
     * The IOException is rethrown unchecked so this method can be called from the lambdas passed
     * to waitFor.
     */
    private int myFollowStatus(long userId) {
        try {
            return get(myToken, "api/v1/follow/status?targetUserId=" + userId).get("followStatus").getAsInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The writer's profile as a content page opens it. */
    private FragmentActivity openProfile() throws Exception {
        // A plain activity acts as the content page, so the intent that UserProfileActivity.start
        // fires can be captured from it.
        Activity content = open(Activity.class, null);
        // The content-end referrer and a null third argument match how a content page opens a
        // profile.
        UserProfileActivity.start(content, writerId, null, ContentReferrer.CONTENT_END);
        Intent intent = shadowOf(content).getNextStartedActivity();
        FragmentActivity profile = open(UserProfileActivity.class, intent);
        UserProfileFragment screen = (UserProfileFragment) profile.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The profile counts as open only once userInfo has loaded from the server.
        waitFor(() -> screen.getUserProfileViewModel().userInfo.getValue() != null);
        assertNotNull(screen.getUserProfileViewModel().userInfo.getValue());
        return profile;
    }
}
