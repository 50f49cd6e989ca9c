/*
 * Drives the content book inside content end from three kinds of grid card, against the local
 * server set up per test. Each test creates accounts, a community and posts through the API,
 * starts the app to its main tabs, signs in, and opens content end. swipeThroughTwoPages then
 * checks the common part: two pages, the pager shown on page 0, and a swipe that resumes the
 * second post's page. The helpers find the book by walking from the activity's fragments to the
 * content end fragment's children. Screens are closed before the server stops.
 */
package app.community.contentbook;

import static app.ServerTestSupport.closeOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.ServerTestSupport;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import app.content.page.ContentPageContentItem;
import app.content.page.ContentPageFragment;
import app.content.page.ContentPageEmptyItem;
import app.content.page.LoginHostFragment;
import app.contentend.ContentEndFragment;
import app.contentend.ContentEndMeta;
import app.contentend.ContentEndSource;

import com.google.gson.JsonObject;

import app.referrer.ContentReferrer;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.user.UserProfileActivity;
import io.venti.presentation.content.end.ContentEndActivity;

import java.util.Collections;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

import static app.ServerTestSupport.*;

/**
 * The content book as content end opens it (ContentEndFragment's page 0, made by name by ContentEndPagerAdapter) from a
 * card of a grid: a community's recent grid, my videos, a user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentBookTest {
    @Before
    public void startServer() throws Exception {
        // A fresh server for every test, so accounts and communities from one test never meet the
        // next.
        ApiServer.start();
    }

    @After
    public void stopServer() {
        // Screens are closed while the server still runs, before it stops on the next line.
        closeOpened();
        ApiServer.stop();
        // Clears the static foreground tracker so the next test's app starts without it.
        app.format.ForegroundTracker.instance = null;
    }

    // A community with two members and two posts, opened from a card of its recent grid: the book holds one page per
    // post, shows the pager once it has jumped to the start page, and its title bar names the community above the
    // member strip (the others count first, then the members).
    @Test
    public void contentEndOfACommunityShowsTheBookWithItsMemberStrip() throws Exception {
        JsonObject owner = login("owner@venti.test");
        // The new community's id comes from the create response's community object.
        long communityId = post(token(owner), "api/v1/community", "{\"communityName\":\"Book club\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        // Only the newer post's id is kept; its card is the one the grid opens.
        long newest = postTwo(token(owner), communityId);
        // A second account joins through the API, so the community has two members for the strip.
        post(token(login("reader@venti.test")), "api/v1/community/join", "{\"communityId\":" + communityId + "}");
        MainActivity main = startToMainTabs().get();
        // Signs in after the main tabs are up, as the owner whose post and community these are.
        signInApp(owner, false);

        ContentEndActivity activity = openFromCommunityGrid(main, communityId, newest).get();

        ContentBookFragment book = swipeThroughTwoPages(activity);
        // Members load apart from the pages, so the strip needs its own wait after the pages are
        // in.
        waitFor(() -> book.memberAdapter.getItemCount() > 0);
        TextView name = book.getView().findViewById(ResourceIds.fr_content_book_community_name);
        assertEquals("Book club", name.getText().toString());
        // Three items: the others item first, then one member item each for the owner and the
        // reader who joined.
        assertEquals(3, book.memberAdapter.getItemCount());
        assertTrue(book.memberAdapter.items.get(0) instanceof ContentBookOthersItem);
        assertTrue(book.memberAdapter.items.get(1) instanceof ContentBookMemberItem);
    }

    // The my tab's "my videos" grid: a card opens content end on the user's posts.
    @Test
    public void aCardOfMyVideosOpensTheBookOfMyPosts() throws Exception {
        JsonObject me = login("me@venti.test");
        postTwo(token(me), createCommunity(token(me), "Mine"));
        MainActivity main = startToMainTabs().get();
        signInApp(me, true);
        // The bottom bar's my button opens the my tab, whose grid is looked up next.
        main.getSupportFragmentManager().findFragmentByTag("mainFragment").requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        ContentListFragment[] grid = new ContentListFragment[1];
        // The one-element array lets the lambda hand back the grid it finds; waitFor retries until
        // the grid exists.
        waitFor(() -> (grid[0] = grid(main.getSupportFragmentManager(), ContentListType.MY_LIST)) != null);

        // Taps the first card of my videos and checks the book on the activity it opens.
        swipeThroughTwoPages(tapCard(grid[0], 0).get());
    }

    // A user's profile (opened as a reply's author opens it): a card of its grid opens content end on their posts.
    @Test
    public void aCardOfAUsersProfileOpensTheBookOfTheirPosts() throws Exception {
        JsonObject author = login("author@venti.test");
        long communityId = createCommunity(token(author), "Theirs");
        postTwo(token(author), communityId);
        MainActivity main = startToMainTabs().get();
        signInApp(login("visitor@venti.test"), false);
        // Opened with the reply end referrer, as a reply's author would open it; the profile
        // activity is started from main.
        UserProfileActivity.start(main, author.get("userId").getAsLong(), communityId, ContentReferrer.REPLY_END);
        // The start above only queued an intent on main; it is picked up here and opened as a real
        // activity.
        UserProfileActivity profile = ServerTestSupport.open(UserProfileActivity.class, shadowOf(main).getNextStartedActivity()).get();
        ContentListFragment[] grid = new ContentListFragment[1];
        waitFor(() -> (grid[0] = grid(profile.getSupportFragmentManager(), ContentListType.USER_PROFILE)) != null);

        swipeThroughTwoPages(tapCard(grid[0], 0).get());
    }

    // Two posts in the community; returns the newer one's id.
    private static long postTwo(String token, long communityId) throws Exception {
        long id = 0L;
        // Each pass posts with its own paths, and id is overwritten each time, so the returned id
        // is the second, newer post.
        for (int i = 0; i < 2; i++) {
            id = post(token, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/" + i + ".mp4\",\"coverImagePath\":\"c/" + i + ".jpg\",\"gifPath\":\"g/" + i + ".gif\",\"description\":\"d\"}")
                    .getAsJsonObject("content").get("contentId").getAsLong();
        }
        return id;
    }

    // The book content end shows, holding the two posts, its pager shown on the first; swiped to the second, whose
    // page shows that post.
    private static ContentBookFragment swipeThroughTwoPages(ContentEndActivity activity) throws Exception {
        ContentBookFragment[] book = new ContentBookFragment[1];
        // The book, its view and both pages arrive at different times, so all three are waited on
        // together.
        waitFor(() -> (book[0] = book(activity)) != null && book[0].getView() != null
                && book[0].getContentPagerAdapter().getItemCount() == 2);
        ViewPager2 pager = book[0].getView().findViewById(ResourceIds.fr_content_book_pager);
        // The pager stays hidden until it has jumped to its start page, so visibility marks that
        // jump.
        waitFor(() -> pager.getVisibility() == View.VISIBLE);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(1);
        // The second post's id is read from the adapter's item 1, so the check does not depend on
        // which post the server lists first.
        long second = ((ContentPageContentItem) book[0].getContentPagerAdapter().items.get(1)).contentMeta.getContentId();
        // A swipe only starts a page change; the wait lasts until the child fragment for page 1 is
        // the resumed one.
        waitFor(() -> shownPage(book[0]) == second);
        assertEquals(second, shownPage(book[0]));
        return book[0];
    }

    // The content of the resumed page of the book, or 0.
    private static long shownPage(ContentBookFragment book) {
        // Of the book's child pages, only a resumed ContentPageFragment counts as the one shown.
        for (Fragment page : book.getChildFragmentManager().getFragments()) {
            if (page instanceof ContentPageFragment && page.isResumed()) {
                // The page's post is read back from its arguments under "key_content_meta".
                return ((ContentMeta) page.getArguments().getParcelable("key_content_meta")).getContentId();
            }
        }
        // With no page resumed yet, 0 is returned, and the callers' waits keep retrying.
        return 0L;
    }

    // A community without contents: rather than closing (what the book does with nothing to show and no empty-page
    // meta), the book holds one page, the empty page for the community.
    @Test
    public void aCommunityWithoutContentsGetsTheEmptyPage() throws Exception {
        JsonObject owner = login("owner@venti.test");
        long communityId = post(token(owner), "api/v1/community", "{\"communityName\":\"Quiet club\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        signInApp(owner, false);
        // Content end is opened directly with a community intent here, not from a grid card.
        ContentEndActivity activity = open(communityId);

        ContentBookFragment[] book = new ContentBookFragment[1];
        waitFor(() -> (book[0] = book(activity)) != null && book[0].getView() != null
                && book[0].getContentPagerAdapter().getItemCount() > 0);
        assertEquals(1, book[0].getContentPagerAdapter().getItemCount());
        assertTrue(book[0].getContentPagerAdapter().items.get(0) instanceof ContentPageEmptyItem);
        // The empty item carries the community's meta, which its upload button uses.
        assertEquals(communityId, ((ContentPageEmptyItem) book[0].getContentPagerAdapter().items.get(0)).viewMeta.communityMeta.getCommunityId());
        // Checks the activity stays open with no contents, rather than finishing.
        assertFalse(activity.isFinishing());

        // The empty page's upload button, for a signed-in member: the editor opens for a new post in the community.
        LoginHostFragment[] empty = new LoginHostFragment[1];
        waitFor(() -> {
            // The last LoginHostFragment with a view is kept; the wait ends once one is found.
            for (Fragment page : book[0].getChildFragmentManager().getFragments()) {
                if (page instanceof LoginHostFragment && page.getView() != null) {
                    empty[0] = (LoginHostFragment) page;
                }
            }
            return empty[0] != null;
        });
        empty[0].getView().findViewById(ResourceIds.fr_content_empty_page_upload).performClick();
        // The editor is started for a result, so it is looked for among the for-result starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        // Compared by class name, as a string.
        assertEquals("io.venti.presentation.editor.ContentEditorActivity", editor.intent.getComponent().getClassName());
        // The editor must open in creation mode, for the community whose empty page was tapped.
        assertTrue(editor.intent.getBooleanExtra("creation_mode", false));
        assertEquals(communityId, editor.intent.getLongExtra("community_id", 0L));
    }

    private static ContentEndActivity open(long communityId) {
        // A COMMUNITY source over a list holding only this community's id, with the recent list
        // type.
        Intent intent = ContentEndActivity.createIntent(RuntimeEnvironment.getApplication(), new ContentEndMeta(ContentEndSource.COMMUNITY,
                Collections.singletonList(communityId), ContentListType.COMM_RECENT, Collections.emptyList(), 0L, false), 0, "community_end", true);
        return ServerTestSupport.open(ContentEndActivity.class, intent).get();
    }

    private static ContentBookFragment book(ContentEndActivity activity) {
        // The book is two levels down: the content end fragment in the activity, then the book
        // among its children. null until both exist, which the waits above rely on.
        for (Fragment end : activity.getSupportFragmentManager().getFragments()) {
            if (end instanceof ContentEndFragment) {
                for (Fragment page : end.getChildFragmentManager().getFragments()) {
                    if (page instanceof ContentBookFragment) {
                        return (ContentBookFragment) page;
                    }
                }
            }
        }
        return null;
    }
}
