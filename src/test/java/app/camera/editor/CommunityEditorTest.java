package app.camera.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.InMemoryDatabaseProvider;
import app.ResourceIds;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.ErrorToaster;
import app.common.ui.ProgressDialogFragment;
import app.community.CommunityInfoDao;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository;
import app.community.CommunityRepository2;
import app.community.CommunityRepositoryFactory;
import app.community.DatabaseModule;
import app.entercode.InjectingTestApp;
import app.lifecycle.SingleEventLiveData;
import app.media.ImageItem;
import app.paging.TaggedFragmentFactory;
import app.upload.UploadApi;
import app.upload.UploadApiProvider;
import app.upload.UploadManager;
import app.upload.UploadManagerProvider;
import app.upload.UploadModule;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import io.venti.presentation.editor.CommunityEditTextView;
import io.venti.presentation.editor.CommunityEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
 * The community editor: editing a community saves it through PUT api/v1/community on the stand-in
 * server and closes the screen; a picked round logo is uploaded first and saved with it; done stays
 * shut while the name is shorter than three characters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class CommunityEditorTest {
    private ApiServer server;
    private UserStore userStore;
    private CommunityRepository2 repository;
    private CommunityEditorActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(context);
        login("owner@example.com");
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        DatabaseModule module = new DatabaseModule();
        CommunityInfoDao infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        repository = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
        UploadApi uploadApi = (UploadApi) new UploadApiProvider(new UploadModule(), () -> api).get();
        UploadManager uploadManager = (UploadManager) new UploadManagerProvider(() -> uploadApi, () -> userStore).get();

        CommunityEditorViewModel viewModel = new CommunityEditorViewModel(RuntimeEnvironment.getApplication());
        viewModel.communityRepository = repository;
        viewModel.uploadRepository = uploadManager;
        InjectingTestApp.INJECTORS.put(CommunityEditorActivity.class, instance ->
                ((CommunityEditorActivity) instance).eldaDex = new SingleEventLiveData<>());
        InjectingTestApp.INJECTORS.put(CommunityEditorFragment.class, instance -> {
            CommunityEditorFragment fragment = (CommunityEditorFragment) instance;
            fragment.viewModel = viewModel;
            fragment.requestManager = Glide.with(context);
            fragment.dialogFragmentController = new TaggedFragmentFactory("progress", ProgressDialogFragment::new);
            fragment.errorToaster = new ErrorToaster(context);
            fragment.amplitudeLogger = new AmplitudeLogger(context);
            fragment.rxPermissions = new RxPermissions(fragment);
        });
    }

    @After
    public void tearDown() {
        InjectingTestApp.INJECTORS.clear();
        ApiServer.stop();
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

    private JsonObject post(OkHttpClient http, String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private CommunityMeta createCommunity(String name, String description) {
        return repository.getCommunityApi().createCommunity(new CommunityCreateReq(name, 0, "", "", description))
                .blockingGet().getResult().getCommunity();
    }

    private void open(CommunityMeta meta) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityEditorActivity.class);
        intent.putExtra("key_creation_mode", false);
        intent.putExtra("key_edit_community_meta", meta);
        activity = Robolectric.buildActivity(CommunityEditorActivity.class, intent).setup().get();
    }

    private CommunityEditTextView field(int id) {
        return (CommunityEditTextView) activity.findViewById(id);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void editingACommunitySavesItOnTheServerAndClosesTheScreen() throws Exception {
        CommunityMeta meta = createCommunity("Cats", "all cats");
        open(meta);
        assertEquals("Cats", field(ResourceIds.fr_community_editor_edit_title).getCurrentText());
        assertEquals("all cats", field(ResourceIds.fr_community_editor_edit_desc).getCurrentText());

        field(ResourceIds.fr_community_editor_edit_desc).getEditText().setText("only black cats");
        activity.findViewById(ResourceIds.fr_community_editor_done).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        CommunityMeta saved = repository.getCommunityApi().getCommunityInfo(meta.getCommunityId())
                .blockingGet().getResult().getCommunity();
        assertEquals("Cats", saved.getCommunityName());
        assertEquals("only black cats", saved.getDescription());
    }

    @Test
    public void aPickedRoundLogoIsUploadedAndSavedWithTheCommunity() throws Exception {
        CommunityMeta meta = createCommunity("Birds", "all birds");
        open(meta);
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        ImageItem item = new ImageItem("logo.jpg", Uri.fromFile(picked), picked.getPath(), "image/jpeg", 0L, 4);
        CommunityEditorFragment fragment = (CommunityEditorFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("communityeditorfragment");
        // what the media picker hands back for the round logo (request code 1000)
        fragment.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("key_media_picked_item", item));

        activity.findViewById(ResourceIds.fr_community_editor_done).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        CommunityMeta saved = repository.getCommunityApi().getCommunityInfo(meta.getCommunityId())
                .blockingGet().getResult().getCommunity();
        assertTrue(saved.getRoundLogoImagePath() != null && saved.getRoundLogoImagePath().contains("logo.jpg"));
        assertEquals("", saved.getBackgroundImagePath() == null ? "" : saved.getBackgroundImagePath());
    }

    @Test
    public void doneIsIgnoredWhileTheNameIsShorterThanThreeCharacters() throws Exception {
        CommunityMeta meta = createCommunity("Dogs", "all dogs");
        open(meta);
        View done = activity.findViewById(ResourceIds.fr_community_editor_done);

        field(ResourceIds.fr_community_editor_edit_title).getEditText().setText("Do");
        done.performClick();
        waitFor(activity::isFinishing);

        assertFalse(activity.isFinishing());
        assertEquals("Dogs", repository.getCommunityApi().getCommunityInfo(meta.getCommunityId())
                .blockingGet().getResult().getCommunity().getCommunityName());
    }
}
