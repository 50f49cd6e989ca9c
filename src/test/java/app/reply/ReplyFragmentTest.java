package app.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.account.UserStore;
import app.constant.LoginType;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.AuthToken;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The reply sheet as the content page opens it (ContentActionConsumer: ReplyFragment.newInstance(...).show(fm,
 * "replyFragment")), injected by the app's component, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ReplyFragmentTest {
    private ApiServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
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
        long communityId = post(ownerToken, "api/v1/community", "{\"communityName\":\"Replies\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        long contentId = post(ownerToken, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"first\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        for (int i = 1; i <= 52; i++) {
            post(ownerToken, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"reply " + i + "\"}");
        }
        signInApp(login("reader@venti.test"));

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
        long communityId = post(owner, "api/v1/community", "{\"communityName\":\"Threads\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        long contentId = post(owner, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"d\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        long parentId = post(owner, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"parent\"}")
                .getAsJsonObject("reply").get("replyId").getAsLong();
        for (int i = 1; i <= 5; i++) {
            post(owner, "api/v1/reply/child", "{\"replyId\":" + parentId + ",\"talk\":\"child " + i + "\",\"replyReferrerList\":[]}");
        }
        signInApp(login("reader@venti.test"));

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

    private void signInApp(JsonObject login) {
        UserStore userStore = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        JsonObject authToken = login.getAsJsonObject("authToken");
        userStore.saveLogin(login.get("userId").getAsLong(), new AuthToken(authToken.get("token").getAsString(),
                authToken.get("refreshToken").getAsString()), login.get("userType").getAsInt(), false, LoginType.EMAIL);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static String token(JsonObject login) {
        return login.getAsJsonObject("authToken").get("token").getAsString();
    }

    private JsonObject login(String email) throws IOException {
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        return post(null, "api/v1/user/login", "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
    }

    private JsonObject get(String token, String path) throws IOException {
        return call(new Request.Builder().url(server.url + "/" + path).get(), token);
    }

    private JsonObject post(String token, String path, String json) throws IOException {
        return call(new Request.Builder().url(server.url + "/" + path).post(RequestBody.create(MediaType.parse("application/json"), json)), token);
    }

    private JsonObject call(Request.Builder request, String token) throws IOException {
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
