/*
 * Builds UserStore, the API client, ReplyRepository and NotiRepository by hand from their
 * providers, against a server shared by the whole class. login and post call the server through
 * raw OkHttp to set up data, and keep the session in userStore, which the repositories' client
 * also reads. The test switches users: the owner creates a community and content, the replier
 * replies and mentions the owner, and the owner reads the notifications.
 */
package c.a.y.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.cache.NotiRepository;
import app.cache.NotiRepositoryProvider;
import app.cache.NotiType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.venti.data.noti.Noti;
import io.venti.data.noti.NotiListResp;
import io.venti.data.reply.ReplyChildCreateReq;
import io.venti.data.reply.ReplyChildMeta;
import io.venti.data.reply.ReplyCreateReq;
import io.venti.data.reply.ReplyListResp;
import io.venti.data.reply.ReplyMeta;
import io.venti.data.reply.ReplyReferrer;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * Replies (ReplyRepository, job 7) and the notifications they raise (NotiRepository, job 8)
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyServerTest {
    private static ApiServer server;

    private UserStore userStore;
    private ReplyRepository replies;
    private NotiRepository notis;
    /**
     * A raw client for setup calls, separate from the app's API client inside the repositories.
     */
    private final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(context);
        // The retry transformer is built from two providers that return null.
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        replies = (ReplyRepository) new ReplyRepositoryFactory(() -> api, () -> userStore).get();
        notis = (NotiRepository) new NotiRepositoryProvider(() -> userStore, () -> api).get();
    }

    // Signs in by the e-mailed code and keeps the session where the app reads it.
    private long login(String email) throws IOException {
        // Asks the server to send a code, then reads the code the server recorded for that e-mail
        // and logs in with it.
        post("api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        JsonObject result = post("api/v1/user/login",
                "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
        JsonObject token = result.getAsJsonObject("authToken");
        long userId = result.get("userId").getAsLong();
        // Token and user key are saved where both post and the repositories read them, so each
        // login replaces the acting user for every later call.
        userStore.saveAuthToken(new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()));
        userStore.userPrefs.getUserKey().set(new UserKey(userId, UserRole.USER));
        return userId;
    }

    /**
     * Sends JSON with a Bearer header only when logged in, and fails with the path and raw body
     * unless the response envelope holds an object "result", which it returns.
     */
    private JsonObject post(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (userStore.isLoggedIn()) {
            request.header("Authorization", "Bearer " + userStore.getAuthToken().getToken());
        }
        // try-with-resources closes the response after its body is read.
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            String body = response.body().string();
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            if (!envelope.has("result") || !envelope.get("result").isJsonObject()) {
                throw new AssertionError(path + " -> " + body);
            }
            return envelope.getAsJsonObject("result");
        }
    }

    @Test
    public void aReplyAndAMentionAreListedAndTheOwnerIsNotified() throws IOException {
        long owner = login("owner@example.com");
        long communityId = post("api/v1/community", "{\"communityName\":\"Replies\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        long contentId = post("api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"first\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();

        // From here on, replies and the mention are made as the replier, not the owner.
        login("replier@example.com");
        ReplyMeta reply = replies.getReplyApi().createReply(new ReplyCreateReq(contentId, "hello")).blockingGet().getResult().getReply();
        // The referrer names the owner's id, so the mention is tied to the owner.
        ReplyChildMeta child = replies.getReplyApi().createChildReply(new ReplyChildCreateReq(reply.getReplyId(), "@owner hi",
                Collections.singletonList(new ReplyReferrer(owner, "owner", true)))).blockingGet().getResult().getChildReply();

        ReplyListResp page = replies.listReplies(contentId, 0L, 50).blockingGet();
        assertEquals(1, page.getReplyList().size());
        assertEquals("hello", page.getReplyList().get(0).getTalk());
        // The one mention reply is counted on its parent reply.
        assertEquals(1, page.getReplyList().get(0).getChildReplyCount());
        List<ReplyChildMeta> children = replies.getReplyApi().listChildReplies(reply.getReplyId(), 0L, 3)
                .blockingGet().getResult().getChildReplyList();
        assertEquals(child.getReplyId(), children.get(0).getReplyId());
        assertEquals(owner, children.get(0).getReplyReferrerList().get(0).getUserId());

        // Logs back in as the owner to read the notifications raised for them.
        login("owner@example.com");
        NotiListResp list = notis.getNotiList().blockingGet();
        boolean replied = false;
        for (Noti noti : list.getNotificationList()) {
            // replied is overwritten on each REPLY notification, so it ends up holding the check
            // for the last one in the list.
            if (noti.notificationType == NotiType.REPLY.code) {
                replied = noti.bodyMessage.endsWith("replied: hello");
            }
        }
        assertTrue(replied);
        // Setting the count must write it to the user preferences, which the next line reads back.
        notis.setUnreadCount(0);
        assertEquals(Integer.valueOf(0), userStore.userPrefs.getUnreadNotiCount().get());
    }
}
