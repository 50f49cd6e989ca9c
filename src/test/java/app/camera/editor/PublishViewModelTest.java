package app.camera.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import app.content.ContentRepository;
import app.content.ContentType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import java.io.IOException;
import java.util.ArrayList;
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
 * The publish screen's view model against the stand-in server: editing a post sends PUT
 * api/v1/content, the community chooser's join marks the launch community joined, and publishing
 * without a video is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishViewModelTest {
    private static ApiServer server;

    private UserStore userStore;
    private ApiClientBuilder api;
    private CommunityRepository2 communities;
    private PublishViewModel viewModel;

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
        android.content.Context context = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(context);
        api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        DatabaseModule module = new DatabaseModule();
        CommunityInfoDao infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        communities = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
        ContentRepository contents = new ContentRepository();
        contents.apiProvider = api;
        contents.userSessionManager = userStore;
        viewModel = new PublishViewModel(RuntimeEnvironment.getApplication());
        viewModel.contentRepository = contents;
        viewModel.communityRepository = communities;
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

    private long createCommunity(String name) {
        return communities.getCommunityApi().createCommunity(new CommunityCreateReq(name, 0, "", "", ""))
                .blockingGet().getResult().getCommunity().getCommunityId();
    }

    // the main thread runs the posted live data values; the requests run on their own threads
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editingAPostSendsTheNewDescriptionAndReturnsTheEditedContent() throws Exception {
        login("author@example.com");
        long communityId = createCommunity("Trains");
        ContentMeta posted = viewModel.contentRepository.createContent(communityId, "cover.jpeg", "clip.gif", "clip.mp4",
                "first words", 3000L, ContentType.NORMAL.value, 360, 640, 720, 1280, null).blockingFirst();

        viewModel.setIsNewContent(false);
        viewModel.setEditorContentMeta(posted);
        viewModel.publishContent("second words", null, null);
        await(() -> viewModel.contentLiveData.getValue() != null && Boolean.FALSE.equals(viewModel.isUploading.getValue()));

        assertEquals("second words", viewModel.contentLiveData.getValue().getDescription());
        assertNull(viewModel.errorLiveData.getValue());
        ContentMeta onServer = viewModel.contentRepository.getContentApi().getContentInfo(posted.getContentId(), 0)
                .blockingFirst().getResult().getContent();
        assertEquals("second words", onServer.getDescription());
    }

    @Test
    public void joiningTheLaunchCommunityMovesItToTheJoinedListAndSelectsIt() throws Exception {
        login("founder@example.com");
        long communityId = createCommunity("Boats");
        CommunityMeta launch = communities.getCommunityInfo(communityId).blockingGet().getCommunity();
        login("sailor@example.com");

        viewModel.setCommunityId(communityId);
        viewModel.pendingCommunity = launch;
        viewModel.joinedCommunities = new ArrayList<>();
        viewModel.loadCommunity(communityId);
        await(() -> viewModel.stateLiveData.getValue() != null);

        CommunityChooserState state = viewModel.stateLiveData.getValue();
        assertNull(state.launchCommunity);
        assertNull(viewModel.pendingCommunity);
        assertEquals(1, state.joinedChoosers.size());
        assertEquals(communityId, state.joinedChoosers.get(0).communityMeta.getCommunityId());
        assertTrue(state.joinedChoosers.get(0).picked);
        assertTrue(state.joinedChoosers.get(0).communityMeta.getJoined());
        assertEquals(communityId, viewModel.getSelectedCommunityId());
    }

    @Test
    public void publishingANewPostWithoutAVideoIsRefused() {
        viewModel.publishContent("words", null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.errorLiveData.getValue() instanceof IllegalStateException);
        assertNull(viewModel.isUploading.getValue());
    }
    @Test
    public void outputsAreScaledToTheLimitOnTheShortSideAndCappedAt16By9() {
        assertEquals(new android.util.Size(640, 360), PublishViewModel.fitSize(viewModel, 1920, 1080, 360));
        assertEquals(new android.util.Size(640, 360), PublishViewModel.fitSize(viewModel, 3000, 1000, 360));
        assertEquals(new android.util.Size(360, 640), PublishViewModel.fitSize(viewModel, 1000, 3000, 360));
        assertEquals(new android.util.Size(300, 2000), PublishViewModel.fitSize(viewModel, 300, 2000, 360));
    }
}
