package app.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import app.community.CommunityInfoDao;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository;
import app.community.CommunityRepository2;
import app.community.CommunityRepositoryFactory;
import app.community.DatabaseModule;
import app.community.JoinStatus;
import app.entercode.LoginItem;
import app.referrer.MyPageReferrer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.observers.TestObserver;
import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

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
 * The community screen's view model: opening a community (meta from Room, info from the server), and
 * joining and leaving through its login gate, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityViewModelTest {
    private static ApiServer server;

    private Context context;
    private UserStore userStore;
    private CommunityRepository2 repository;
    private CommunityViewModel viewModel;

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
        context = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(context);
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        DatabaseModule module = new DatabaseModule();
        CommunityInfoDao infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        repository = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
        viewModel = new CommunityViewModel(RuntimeEnvironment.getApplication());
        viewModel.communityRepository = repository;
        viewModel.userSessionManager = userStore;
    }

    private long login(String email) throws IOException {
        OkHttpClient http = new OkHttpClient();
        post(http, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        JsonObject result = post(http, "api/v1/user/login",
                "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
        JsonObject token = result.getAsJsonObject("authToken");
        long userId = result.get("userId").getAsLong();
        userStore.saveAuthToken(new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()));
        userStore.userPrefs.getUserKey().set(new UserKey(userId, UserRole.USER));
        return userId;
    }

    private static JsonObject post(OkHttpClient http, String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private long createCommunity(String name) {
        return repository.getCommunityApi().createCommunity(new CommunityCreateReq(name, 0, "", "", "about " + name))
                .blockingGet().getResult().getCommunity().getCommunityId();
    }

    // Lets background results that were posted to the main thread arrive.
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingACommunityShowsItsMetaThenItsModeratorAndMembers() throws Exception {
        long leader = login("host@example.com");
        long communityId = createCommunity("Owls");
        // the screen's meta is read from Room, where the info request stores it
        repository.getCommunityInfo(communityId).blockingGet();

        viewModel.observeCommunity(communityId);
        viewModel.loadCommunityMeta();
        settle(300);
        CommunityViewMeta shown = viewModel.communityLiveData.getValue();
        assertNotNull(shown);
        assertEquals("Owls", shown.getCommunityMeta().getCommunityName());

        viewModel.loadCommunityInfo();
        settle(500);
        shown = viewModel.communityLiveData.getValue();
        assertNotNull(shown.getCommunityModerator());
        assertEquals(leader, shown.getCommunityModerator().getUserId());
        assertNotNull(shown.getCommunityMemberList());
        assertFalse(viewModel.loadingLiveData.getValue());
        assertTrue(viewModel.isCommunityEnabled());
    }

    @Test
    public void aMemberJoinsThroughTheLoginGateAndThenLeaves() throws Exception {
        login("founder@example.com");
        long communityId = createCommunity("Moths");
        login("joiner@example.com");
        viewModel.observeCommunity(communityId);
        TestObserver<CommunityMeta> joins = viewModel.joinEvent.test();
        TestObserver<CommunityMeta> leaves = viewModel.leaveEvent.test();
        viewModel.observeLoginRequests();

        viewModel.requestJoin();
        joins.awaitCount(1, TestObserver.TestWaitStrategy.SLEEP_10MS, 5000);
        joins.assertValueCount(1);
        assertEquals(communityId, joins.values().get(0).getCommunityId());
        assertEquals(1, repository.selectCommunities(JoinStatus.JOINED).blockingFirst().size());
        assertNull(viewModel.loginEventLiveData.getValue());

        viewModel.requestLeave();
        leaves.awaitCount(1, TestObserver.TestWaitStrategy.SLEEP_10MS, 5000);
        leaves.assertValueCount(1);
        assertTrue(repository.selectCommunities(JoinStatus.JOINED).blockingFirst().isEmpty());
        joins.assertValueCount(1);
    }

    @Test
    public void aGuestWhoTapsJoinIsAskedToLogInAndNothingIsJoined() throws Exception {
        login("someone@example.com");
        long communityId = createCommunity("Bats");
        userStore.userPrefs.getUserKey().set(UserKey.EMPTY);
        viewModel.observeCommunity(communityId);
        TestObserver<CommunityMeta> joins = viewModel.joinEvent.test();
        viewModel.observeLoginRequests();

        viewModel.requestJoin();
        settle(300);
        LoginItem asked = viewModel.loginEventLiveData.getValue();
        assertNotNull(asked);
        assertEquals(MyPageReferrer.JOIN, asked.referrerChannel);
        joins.assertNoValues();
        assertTrue(repository.selectCommunities(JoinStatus.JOINED).blockingFirst().isEmpty());
    }
}
