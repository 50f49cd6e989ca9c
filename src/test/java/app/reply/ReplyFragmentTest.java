/*
 * Opens a content's reply sheet the way a reader does, against a local ApiServer, and checks what
 * it shows and sends. Each test first builds data on the server with other accounts: a community,
 * one content, and replies or child threads. It then signs the app in and opens the sheet through
 * the community grid and the content page's reply button. The checks read three places: the
 * sheet's ReplyViewModel.replyList, the adapter's items (its rows, including look and more
 * footers), and the server's reply list. The helpers layout and longPress exist because
 * RecyclerView binds no rows under Robolectric until it is measured and laid out.
 */
package app.reply;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.contentPage;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.openFromCommunityGrid;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.content.page.ContentPageFragment;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.presentation.content.ContentPageActionView;
import io.venti.presentation.content.end.ContentEndActivity;
import io.venti.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The reply sheet as the content page's reply button opens it (ContentActionConsumer: ReplyFragment.newInstance(...)
 * .show(fm, "replyFragment")), injected by the app's component, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ReplyFragmentTest {
    /**
     * The main tabs activity that open starts each content from.
     */
    private MainActivity main;

    @Before
    public void startTheApp() throws Exception {
        ApiServer.start();
        // The server is started before the app is started up to the main tabs.
        main = startToMainTabs().get();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void repliesArePagedByFiftyAndAWrittenReplyIsPostedAndListed() throws Exception {
        JsonObject owner = login("owner@venti.test");
        String ownerToken = token(owner);
        long communityId = createCommunity(ownerToken, "Replies");
        long contentId = postContent(ownerToken, communityId);
        // 52 replies fill one page of 50 and leave 2 for the next page.
        for (int i = 1; i <= 52; i++) {
            post(ownerToken, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"reply " + i + "\"}");
        }
        // The reader signs in only after the content and replies exist.
        signInApp(login("reader@venti.test"), false);

        ReplyFragment sheet = open(communityId, contentId);
        ReplyViewModel viewModel = sheet.getReplyViewModel();
        waitFor(() -> viewModel.replyList != null);
        assertEquals(50, viewModel.replyList.size());
        // Newest first: reply 52, the last one posted, is at index 0.
        assertEquals("reply 52", viewModel.replyList.get(0).meta.getTalk());

        RecyclerView list = sheet.requireView().findViewById(ResourceIds.fr_reply_rv);
        layout(list);
        // Scrolling to the last bound row requests the next page; with 52 replies the oldest,
        // reply 1, lands at index 51.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        waitFor(() -> viewModel.replyList.size() == 52);
        assertEquals(52, viewModel.replyList.size());
        assertEquals("reply 1", viewModel.replyList.get(51).meta.getTalk());

        EditText writer = sheet.requireView().findViewById(ResourceIds.layout_reply_writer_edit);
        writer.setText("nice one");
        sheet.requireView().findViewById(ResourceIds.layout_reply_writer_send).performClick();
        // The list grows from 52 to 53 once the reply is posted.
        waitFor(() -> viewModel.replyList.size() == 53);
        // A posted reply goes after the replies listed so far.
        assertEquals("nice one", viewModel.replyList.get(52).meta.getTalk());
        // The server count confirms the post; replySize 100 lets a single request return all 53.
        assertEquals(53, get(ownerToken, "api/v1/reply/list?contentId=" + contentId + "&fromSeq=0&replySize=100")
                .getAsJsonArray("replyList").size());
    }

    // A parent's children come three at a time: a "look" row until some are loaded, a "more" row while the server
    // has more, and no footer once all are listed.
    @Test
    public void childRepliesLoadThreeAtATimeUnderTheirParent() throws Exception {
        String owner = token(login("owner@venti.test"));
        long communityId = createCommunity(owner, "Threads");
        long contentId = postContent(owner, communityId);
        // Five children make two loads: three on the first click and the remaining two on the
        // second.
        postThread(owner, contentId, "child 1", "child 2", "child 3", "child 4", "child 5");
        signInApp(login("reader@venti.test"), false);

        ReplyFragment sheet = open(communityId, contentId);
        ReplyViewModel viewModel = sheet.getReplyViewModel();
        waitFor(() -> viewModel.replyList != null);
        ReplyParentItem parent = viewModel.replyList.get(0);
        // Before any child is loaded, the row after the parent at index 0 is the look row.
        assertTrue(sheet.replyAdapter.items.get(1) instanceof ReplyLookViewItem);

        sheet.replyClickListener.onReplyClicked(parent);
        waitFor(() -> parent.childList.size() == 3);
        assertEquals(3, parent.childList.size());
        // Five items are the parent, three children and a more row, since two children are still
        // on the server.
        waitFor(() -> sheet.replyAdapter.items.size() == 5);
        assertTrue(sheet.replyAdapter.items.get(4) instanceof ReplyMoreViewItem);

        sheet.replyClickListener.onReplyClicked(parent);
        waitFor(() -> parent.childList.size() == 5);
        // Six items are the parent and all five children, with no footer, so the last item is a
        // child.
        waitFor(() -> sheet.replyAdapter.items.size() == 6);
        assertEquals(6, sheet.replyAdapter.items.size());
        assertTrue(sheet.replyAdapter.items.get(5) instanceof ReplyChildViewItem);
    }

    // A member writes a reply, long-presses it: the option sheet shows the reply and offers delete, which removes the
    // reply on the server.
    @Test
    public void aWriterLongPressesTheirOwnReplyAndDeletesIt() throws Exception {
        String owner = token(login("owner@venti.test"));
        long communityId = createCommunity(owner, "Manners");
        long contentId = postContent(owner, communityId);
        JsonObject member = login("member@venti.test");
        // The member joins the community with their own token before the app signs in as them.
        post(token(member), "api/v1/community/join", "{\"communityId\":" + communityId + "}");
        signInApp(member, false);

        ReplyFragment sheet = open(communityId, contentId);
        waitFor(() -> sheet.getReplyViewModel().replyList != null);
        ((EditText) sheet.requireView().findViewById(ResourceIds.layout_reply_writer_edit)).setText("my words");
        sheet.requireView().findViewById(ResourceIds.layout_reply_writer_send).performClick();
        // the posted reply in the sheet's list (the adapter takes it after the view model)
        waitFor(() -> !sheet.replyAdapter.items.isEmpty() && sheet.replyAdapter.items.get(0) instanceof ReplyParentViewItem);
        // Position 0 holds the member's reply, the only reply on the content.
        View options = longPress(sheet, 0);
        assertEquals("my words", ((TextView) options.findViewById(ResourceIds.fr_reply_option_dialog_talk)).getText().toString());
        RecyclerView rows = options.findViewById(ResourceIds.fr_common_dialog_rv);
        layout(rows);
        View delete = null;
        // The delete row is found by its label rather than by its position among the options.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (sheet.getString(io.venti.R.string.my_delete).contentEquals(((TextView) rows.getChildAt(i).findViewById(ResourceIds.vh_common_dialog_name)).getText())) {
                delete = rows.getChildAt(i);
            }
        }
        delete.performClick();
        // The server's count is read with the owner's token until the deletion shows.
        waitFor(() -> replies(owner, contentId) == 0);

        assertEquals(0, replies(owner, contentId));
    }

    // A child reply written with a percent sign: its option sheet shows it as written.
    @Test
    public void aChildReplyWithAPercentSignOpensItsOptions() throws Exception {
        String owner = token(login("owner@venti.test"));
        long communityId = createCommunity(owner, "Scores");
        long contentId = postContent(owner, communityId);
        // One child whose text is "100%" under a parent.
        postThread(owner, contentId, "100%");
        signInApp(login("reader@venti.test"), false);

        ReplyFragment sheet = open(communityId, contentId);
        waitFor(() -> sheet.getReplyViewModel().replyList != null);
        // Clicking the parent loads its single child; two items then mean the parent and that
        // child, with no footer.
        sheet.replyClickListener.onReplyClicked(sheet.getReplyViewModel().replyList.get(0));
        waitFor(() -> sheet.replyAdapter.items.size() == 2 && sheet.replyAdapter.items.get(1) instanceof ReplyChildViewItem);
        View options = longPress(sheet, 1);
        assertEquals("100%", ((TextView) options.findViewById(ResourceIds.fr_reply_option_dialog_talk)).getText().toString());
    }

    /** A parent reply on the content with these child replies under it, all written by the token's user. */
    private static void postThread(String token, long contentId, String... children) throws Exception {
        // The parent's replyId is read from the post response, so the children can be attached to
        // it.
        long parentId = post(token, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"parent\"}")
                .getAsJsonObject("reply").get("replyId").getAsLong();
        for (String talk : children) {
            // The text goes into the JSON unescaped, so a child's text must not contain a quote or
            // a backslash.
            post(token, "api/v1/reply/child", "{\"replyId\":" + parentId + ",\"talk\":\"" + talk + "\",\"replyReferrerList\":[]}");
        }
    }

    /** Long-presses the sheet's row at this position and returns the option sheet it opens, once shown. */
    private static View longPress(ReplyFragment sheet, int position) throws InterruptedException {
        RecyclerView list = sheet.requireView().findViewById(ResourceIds.fr_reply_rv);
        layout(list);
        // The holder exists only after the layout above; the long click goes to the row's item
        // view.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The wait needs both the fragment and its view, so the requireView below does not throw.
        waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("optiondialog") != null
                && sheet.getChildFragmentManager().findFragmentByTag("optiondialog").getView() != null);
        return sheet.getChildFragmentManager().findFragmentByTag("optiondialog").requireView();
    }

    private static long postContent(String token, long communityId) throws Exception {
        // Creates a content in the community with fixed media paths and returns the contentId from
        // the response.
        return post(token, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"coverImagePath\":\"c/1.jpg\",\"description\":\"first\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
    }

    /**
     * Counts the content's replies on the server; the IOException becomes an AssertionError so
     * this can be called from a waitFor lambda.
     */
    private static int replies(String token, long contentId) {
        try {
            return get(token, "api/v1/reply/list?contentId=" + contentId + "&fromSeq=0&replySize=100").getAsJsonArray("replyList").size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The sheet as the user opens it: from the app's start, the content's card in its community's recent grid, then the
     * content page's reply button (ContentActionConsumer shows the sheet as "replyFragment").
     */
    private ReplyFragment open(long communityId, long contentId) throws Exception {
        ActivityController<ContentEndActivity> end = openFromCommunityGrid(main, communityId, contentId);
        // A one-element array lets the lambda store the page it finds.
        ContentPageFragment[] page = new ContentPageFragment[1];
        // The reply button is clicked only once the page exists and its replyViewMeta has loaded.
        waitFor(() -> (page[0] = contentPage(end.get(), contentId)) != null && page[0].getContentViewModel().replyViewMeta.getValue() != null);
        ((ContentPageActionView) page[0].findViewCached(ResourceIds.fr_content_page_action_view)).findCachedView(ResourceIds.content_page_reply_layout).performClick();
        waitFor(() -> page[0].getChildFragmentManager().findFragmentByTag("replyFragment") != null);
        // Idling lets the sheet create its view before it is returned, since the callers use
        // requireView.
        shadowOf(Looper.getMainLooper()).idle();
        return (ReplyFragment) page[0].getChildFragmentManager().findFragmentByTag("replyFragment");
    }

    /**
     * Exact 1080 by 1200 measure and layout give the list a size, so it binds the rows visible in
     * that area.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
    }
}
