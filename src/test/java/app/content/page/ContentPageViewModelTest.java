package app.content.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.InMemoryDatabaseProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.community.CommunityInfoDao;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository;
import app.community.CommunityRepositoryFactory;
import app.community.DatabaseModule;
import app.content.ContentRepository;
import app.follow.FollowRepository;
import app.follow.FollowStatus;
import app.referrer.MyPageReferrer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.observers.TestObserver;
import io.venti.data.InMemoryDatabase;
import io.venti.data.content.ContentInfoResp;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import java.io.IOException;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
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
 * The content page's view model (CommunityViewModel) against the stand-in server: the info of a community
 * content (watch), and the requests the page's login gate (EventRequestMapper) turns its clicks into: upvote,
 * a guest's upvote, follow the author, join the community.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPageViewModelTest {
    private static ApiServer server;

    private UserStore userStore;
    private CommunityViewModel viewModel;
    private final Ref.BooleanRef loginAsked = new Ref.BooleanRef();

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
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        DatabaseModule module = new DatabaseModule();
        CommunityInfoDao infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        viewModel = new CommunityViewModel(RuntimeEnvironment.getApplication());
        viewModel.communityRepository = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
        viewModel.userSessionManager = userStore;
        viewModel.contentRepository = new ContentRepository();
        viewModel.contentRepository.apiProvider = api;
        viewModel.contentRepository.userSessionManager = userStore;
        viewModel.followRepository = new FollowRepository();
        viewModel.followRepository.apiProvider = api;
        viewModel.followRepository.userSessionManager = userStore;
        viewModel.analyticsTracker = new AmplitudeLogger(context);
    }

    private long login(String email) throws IOException {
        post("api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        JsonObject result = post("api/v1/user/login",
                "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
        JsonObject token = result.getAsJsonObject("authToken");
        long userId = result.get("userId").getAsLong();
        userStore.saveAuthToken(new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()));
        userStore.userPrefs.getUserKey().set(new UserKey(userId, UserRole.USER));
        return userId;
    }

    private JsonObject post(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (userStore.isLoggedIn()) {
            request.header("Authorization", "Bearer " + userStore.getAuthToken().getToken());
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            if (!envelope.has("result") || !envelope.get("result").isJsonObject()) {
                throw new AssertionError(path + " -> " + body);
            }
            return envelope.getAsJsonObject("result");
        }
    }

    // An author's community with one video, opened on the page of a second user.
    private long openContentOfAnotherUser(String name) throws Exception {
        login(name.toLowerCase() + "-author@example.com");
        long communityId = post("api/v1/community", "{\"communityName\":\"" + name + "\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        long contentId = post("api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/" + name + ".mp4\",\"description\":\"" + name + "\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        login(name.toLowerCase() + "-viewer@example.com");
        viewModel.contentId = contentId;
        viewModel.loadContentInfo().blockingGet();
        settle();
        return contentId;
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean request(boolean loggedIn, UserAction action, Object arg, boolean joined) {
        return new EventRequestMapper<>(viewModel, loginAsked)
                .apply(new Pair<>(loggedIn, new RequestJoin(new RequestLoginEvent(action, arg), joined))).blockingGet();
    }

    @Test
    public void theInfoOfACommunityContentFillsThePage() throws Exception {
        long contentId = openContentOfAnotherUser("Herons");

        assertEquals(contentId, viewModel.contentMeta.getValue().getContentId());
        ContentInfo info = viewModel.contentInfo.getValue();
        assertFalse(info.isSameUser);
        assertFalse(info.isJoined);
        assertEquals("Herons", viewModel.communityInfo.getValue().name);
        assertFalse(viewModel.joinedState.getValue());
    }

    @Test
    public void anUpvoteIsSentAndMergedIntoTheMeta() throws Exception {
        openContentOfAnotherUser("Wrens");

        assertTrue(request(true, UserAction.UP_VOTE, false, true));
        settle();

        assertTrue(viewModel.contentMeta.getValue().getUpvoted());
        assertEquals(1, viewModel.contentMeta.getValue().getUpvoteCount());
        ContentInfoResp again = viewModel.loadContentInfo().blockingGet();
        assertTrue(again.getUpvoted());
    }

    @Test
    public void aGuestUpvoteAsksForALoginAndIsNotReplayedAfterIt() throws Exception {
        long contentId = openContentOfAnotherUser("Finches");
        TestObserver<RequestLoginEvent> requests = viewModel.voteRequests.test();

        assertTrue(request(false, UserAction.UP_VOTE, false, false));
        settle();
        assertEquals(MyPageReferrer.CONTENT_UPVOTE, viewModel.getLoginItems().getValue().referrerChannel);
        assertTrue(loginAsked.element);

        // the first logged-in emission after the prompt flushes instead of voting
        assertTrue(request(true, UserAction.UP_VOTE, false, false));
        assertFalse(loginAsked.element);
        assertEquals(UserAction.FLUSH, requests.values().get(0).event);
        viewModel.contentId = contentId;
        assertFalse(viewModel.loadContentInfo().blockingGet().getUpvoted());
    }

    @Test
    public void followingTheAuthorMarksItOnThePage() throws Exception {
        openContentOfAnotherUser("Larks");
        assertEquals(FollowStatus.NONE, viewModel.contentInfo.getValue().contentOwnerFollowStatus);

        assertTrue(request(true, UserAction.FOLLOW, null, true));
        settle();

        assertEquals(FollowStatus.FOLLOWING, viewModel.contentInfo.getValue().contentOwnerFollowStatus);
        assertEquals(FollowStatus.FOLLOWING, viewModel.loadContentInfo().blockingGet().getContentOwnerTargetFollowStatus());
    }

    @Test
    public void joiningFromThePageJoinsTheCommunity() throws Exception {
        openContentOfAnotherUser("Rooks");

        assertTrue(request(true, UserAction.JOIN, null, false));
        settle();

        assertTrue(viewModel.joinedState.getValue());
        assertTrue(viewModel.contentInfo.getValue().isJoined);
        assertTrue(viewModel.loadContentInfo().blockingGet().getCommunityJoined());
        assertNull(viewModel.joinError.getValue());
    }
}
