package app.reply;

import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The reply sheet as the content page opens it (ContentActionConsumer: ReplyFragment.newInstance(...).show(fm,
 * "replyFragment")), injected by the app's component, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ReplyFragmentTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void repliesArePagedByFiftyAndAWrittenReplyIsPostedAndListed() throws Exception {
        JsonObject owner = login("owner@venti.test");
        String ownerToken = token(owner);
        long communityId = createCommunity(ownerToken, "Replies");
        long contentId = post(ownerToken, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"first\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        for (int i = 1; i <= 52; i++) {
            post(ownerToken, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"reply " + i + "\"}");
        }
        signInApp(login("reader@venti.test"), false);

        ReplyFragment sheet = open(contentId);
        ReplyViewModel viewModel = sheet.getReplyViewModel();
        waitFor(() -> viewModel.replyList != null);
        assertEquals(50, viewModel.replyList.size());
        assertEquals("reply 52", viewModel.replyList.get(0).meta.getTalk());

        RecyclerView list = sheet.requireView().findViewById(ResourceIds.fr_reply_rv);
        layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        waitFor(() -> viewModel.replyList.size() == 52);
        assertEquals(52, viewModel.replyList.size());
        assertEquals("reply 1", viewModel.replyList.get(51).meta.getTalk());

        EditText writer = sheet.requireView().findViewById(ResourceIds.layout_reply_writer_edit);
        writer.setText("nice one");
        sheet.requireView().findViewById(ResourceIds.layout_reply_writer_send).performClick();
        waitFor(() -> viewModel.replyList.size() == 53);
        // A posted reply goes after the replies listed so far.
        assertEquals("nice one", viewModel.replyList.get(52).meta.getTalk());
        assertEquals(53, get(ownerToken, "api/v1/reply/list?contentId=" + contentId + "&fromSeq=0&replySize=100")
                .getAsJsonArray("replyList").size());
    }

    // A parent's children come three at a time: a "look" row until some are loaded, a "more" row while the server
    // has more, and no footer once all are listed.
    @Test
    public void childRepliesLoadThreeAtATimeUnderTheirParent() throws Exception {
        String owner = token(login("owner@venti.test"));
        long communityId = createCommunity(owner, "Threads");
        long contentId = post(owner, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"d\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        long parentId = post(owner, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"parent\"}")
                .getAsJsonObject("reply").get("replyId").getAsLong();
        for (int i = 1; i <= 5; i++) {
            post(owner, "api/v1/reply/child", "{\"replyId\":" + parentId + ",\"talk\":\"child " + i + "\",\"replyReferrerList\":[]}");
        }
        signInApp(login("reader@venti.test"), false);

        ReplyFragment sheet = open(contentId);
        ReplyViewModel viewModel = sheet.getReplyViewModel();
        waitFor(() -> viewModel.replyList != null);
        ReplyParentItem parent = viewModel.replyList.get(0);
        assertTrue(sheet.replyAdapter.items.get(1) instanceof ReplyLookViewItem);

        sheet.replyClickListener.onReplyClicked(parent);
        waitFor(() -> parent.childList.size() == 3);
        assertEquals(3, parent.childList.size());
        waitFor(() -> sheet.replyAdapter.items.size() == 5);
        assertTrue(sheet.replyAdapter.items.get(4) instanceof ReplyMoreViewItem);

        sheet.replyClickListener.onReplyClicked(parent);
        waitFor(() -> parent.childList.size() == 5);
        waitFor(() -> sheet.replyAdapter.items.size() == 6);
        assertEquals(6, sheet.replyAdapter.items.size());
        assertTrue(sheet.replyAdapter.items.get(5) instanceof ReplyChildViewItem);
    }

    /** What ContentActionConsumer does on the reply button: the sheet over the content page, writer shown. */
    private ReplyFragment open(long contentId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReplyFragment.Companion.newInstance(ReplyFragment.Companion, contentId, new ContentMeta(0L, "", "", contentId),
                0L, true, false, 4).show(host.getSupportFragmentManager(), "replyFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return (ReplyFragment) host.getSupportFragmentManager().findFragmentByTag("replyFragment");
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
    }
}
