package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.InMemoryDatabaseProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.cache.NotiRepository;
import app.community.CommunityInfoDao;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityRepository;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository2;
import app.community.CommunityRepositoryFactory;
import app.community.DatabaseModule;
import app.home2.HomeDependencies;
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

/**
 * The home feed job: HomeViewModel.refresh() asks GET /api/v2/home of the stand-in server and fans the
 * answer out to the screen's live data (hot communities, discover list, refreshing flag).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedServerTest {
    private static ApiServer server;

    private UserStore userStore;
    private CommunityRepository2 communities;
    private HomeViewModel viewModel;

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
        // the io work runs on the test thread, so the live data is set before refresh() returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setErrorHandler(error -> { throw new AssertionError(error); });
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
        NotiRepository notiRepository = new NotiRepository();
        notiRepository.apiProvider = api;
        notiRepository.userSessionManager = userStore;
        HomeDependencies deps = new HomeDependencies();
        deps.userSessionManager = userStore;
        deps.apiProvider = api;
        deps.communityRepository = communities;
        deps.notiRepository = notiRepository;
        viewModel = new HomeViewModel(app);
        viewModel.commonRepository = deps;
        viewModel.notiRepository = notiRepository;
        viewModel.userSessionManager = userStore;
        viewModel.communityRepository = communities;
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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void refreshLoadsTheHomeAnswerIntoTheScreensLiveData() throws IOException {
        login("home-leader@example.com");
        communities.getCommunityApi().createCommunity(new CommunityCreateReq("Home Cats", 0, "", "", "cats at home"))
                .blockingGet();

        viewModel.refresh();
        // the answer comes back on OkHttp's thread and is posted to the main looper
        for (int i = 0; i < 100 && viewModel.homeResp.getValue() == null; i++) {
            sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }

        List<CommunityMeta> hot = viewModel.hotCommunities.getValue();
        assertNotNull(hot);
        boolean found = false;
        for (CommunityMeta meta : hot) {
            found |= "Home Cats".equals(meta.getCommunityName());
        }
        assertTrue(found);
        assertNotNull(viewModel.homeResp.getValue());
        assertNotNull(viewModel.discoverContent.getValue());
        // the spinner is switched off again once the answer is in
        assertEquals(Boolean.FALSE, viewModel.refreshing.getValue());
        // no banner in the answer: the top view hides it
        assertFalse(viewModel.bannerData.getValue().visible);
    }
}
