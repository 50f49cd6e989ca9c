package app.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import app.follow.FollowStatus;
import com.bumptech.glide.Glide;
import io.venti.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The follower/following list rows: the right button follows the row's mode and follow status and
 * sends the matching action to the list screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListAdapterTest {

    private final List<String> calls = new ArrayList<>();

    private final UserItemListener listener = new UserItemListener() {
        @Override public void onFollowClick(UserItem userItem) { calls.add("follow " + userItem.userId); }
        @Override public void onUnfollowClick(UserItem userItem) { calls.add("unfollow " + userItem.userId); }
        @Override public void onRemoveFollowerClick(UserItem userItem) { calls.add("remove " + userItem.userId); }
        @Override public void onItemClick(UserItem userItem) { calls.add("open " + userItem.userId); }
    };

    private CommunityUserViewHolder bind(UserItem item) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        UserListAdapter adapter = new UserListAdapter(Glide.with(context.getApplicationContext()), listener);
        adapter.setItems(Arrays.asList(item));
        CommunityUserViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private static UserItem user(long id, FollowStatus status, ProfileRelationAction mode, boolean self) {
        return new UserItem(id, "nick" + id, "name" + id, "", status, mode, false, self);
    }

    @Test
    public void followButtonFollowsTheFollowStatus() {
        CommunityUserViewHolder following = bind(user(7, FollowStatus.MUTUAL_FOLLOW, ProfileRelationAction.NORMAL, false));
        assertEquals("Following", following.rightButton.getText().toString());
        assertEquals("@name7", following.usernameView.getText().toString());
        following.rightButton.performClick();

        CommunityUserViewHolder stranger = bind(user(8, FollowStatus.FOLLOWED, ProfileRelationAction.NORMAL, false));
        assertEquals("Follow", stranger.rightButton.getText().toString());
        stranger.rightButton.performClick();
        stranger.itemView.performClick();

        assertEquals(Arrays.asList("unfollow 7", "follow 8", "open 8"), calls);
    }

    @Test
    public void removeModeOffersRemovalButNotOnTheOwnRow() {
        CommunityUserViewHolder follower = bind(user(9, FollowStatus.FOLLOWING, ProfileRelationAction.REMOVE, false));
        assertEquals("Remove", follower.rightButton.getText().toString());
        follower.rightButton.performClick();
        assertEquals(Arrays.asList("remove 9"), calls);

        CommunityUserViewHolder self = bind(user(1, FollowStatus.NONE, ProfileRelationAction.REMOVE, true));
        assertEquals(View.INVISIBLE, self.rightButton.getVisibility());
    }
}
