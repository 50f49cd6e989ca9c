package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;
import unnamed.HomeLoadConsumer;

/**
 * More top communities on scroll: HomeTopView's load-more event reaches HomeLoadConsumer (kind 2), which
 * pages CommunityApi.getHomeList from the view model's cursor, stores the page and moves the cursor; once
 * the server says there is no more, further scroll events ask nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreCommunitiesTest {
    private static ApiServer server;

    private UserStore userStore;
    private CommunityRepository2 communities;
    private HomeViewModel viewModel;
    private HomeFragment fragment;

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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(app);
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(app),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> app).get();
        DatabaseModule module = new DatabaseModule();
        CommunityInfoDao infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        communities = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
        viewModel = new HomeViewModel(app);
        viewModel.userSessionManager = userStore;
        viewModel.communityRepository = communities;
        fragment = new HomeFragment();
        fragment.homeViewModel = viewModel;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void login(String email) throws IOException {
        OkHttpClient http = new OkHttpClient();
        post(http, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        JsonObject result = post(http, "api/v1/user/login",
                "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
        JsonObject token = result.getAsJsonObject("authToken");
        userStore.saveAuthToken(new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()));
        userStore.userPrefs.getUserKey().set(new UserKey(result.get("userId").getAsLong(), UserRole.USER));
    }

    private static JsonObject post(OkHttpClient http, String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private void waitForLoad() {
        for (int i = 0; i < 100 && (viewModel.isLoadingMore || viewModel.lastCommunityId == 0); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void scrollingToTheEndPagesTheNextCommunitiesUntilNoneAreLeft() throws IOException {
        login("more-leader@example.com");
        long lastId = 0;
        for (String name : new String[] {"Dogs", "Birds", "Fish"}) {
            lastId = communities.getCommunityApi().createCommunity(new CommunityCreateReq(name, 0, "", "", name))
                    .blockingGet().getResult().getCommunity().getCommunityId();
        }
        login("more-viewer@example.com");

        new HomeLoadConsumer<>(2, fragment).accept(Boolean.TRUE);
        waitForLoad();

        assertFalse(viewModel.isLoadingMore);
        assertFalse(viewModel.allowMoreCommunity);
        assertTrue(viewModel.lastCommunityId != 0);
        List<CommunityMeta> browse = communities.selectCommunities(JoinStatus.BROWSE).blockingFirst();
        assertEquals(3, browse.size());

        // no more pages: another scroll event leaves the cursor where it is
        long cursor = viewModel.lastCommunityId;
        new HomeLoadConsumer<>(2, fragment).accept(Boolean.TRUE);
        assertEquals(cursor, viewModel.lastCommunityId);
        assertFalse(viewModel.isLoadingMore);
    }
}
