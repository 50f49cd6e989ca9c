package io.venti.presentation.editor;

import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.InMemoryDatabaseProvider;
import app.ResourceIds;
import app.ServerTestSupport;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.camera.editor.PublishViewModel;
import app.common.ui.ProgressDialogFragment;
import app.community.CommunityInfoDao;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository;
import app.community.CommunityRepository2;
import app.community.CommunityRepositoryFactory;
import app.community.DatabaseModule;
import app.content.ContentRepository;
import app.entercode.InjectingTestApp;
import app.event.content.ContentEndType;
import app.lifecycle.SingleEventLiveData;
import app.paging.TaggedFragmentFactory;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;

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
 * Editing a post as the program opens the editor for it: ContentEditorActivity in edit mode routes to the
 * content editor, which shows the post's text; the new text goes to PUT api/v1/content on the stand-in
 * server and the screen closes with the edited post as its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class ContentEditorEditTest {
    private UserStore userStore;
    private CommunityRepository2 communityRepository;
    private ContentRepository contentRepository;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(context);
        login("writer@example.com");
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        DatabaseModule module = new DatabaseModule();
        CommunityInfoDao infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        communityRepository = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
        contentRepository = new ContentRepository();
        contentRepository.apiProvider = api;
        contentRepository.userSessionManager = userStore;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        InjectingTestApp.INJECTORS.put(ContentEditorActivity.class, instance -> {
            ContentEditorActivity activity = (ContentEditorActivity) instance;
            PublishViewModel viewModel = new PublishViewModel(RuntimeEnvironment.getApplication());
            viewModel.contentRepository = contentRepository;
            viewModel.communityRepository = communityRepository;
            activity.contentEditorViewModel = viewModel;
            activity.rxPermissions = new RxPermissions(activity);
            activity.eldaDex = new SingleEventLiveData<>();
        });
        InjectingTestApp.INJECTORS.put(ContentEditorFragment.class, instance -> {
            ContentEditorFragment fragment = (ContentEditorFragment) instance;
            fragment.contentEditorViewModel = ((ContentEditorActivity) fragment.requireActivity()).contentEditorViewModel;
            fragment.requestManager = Glide.with(context);
            fragment.pendingImageLoader = new TaggedFragmentFactory("progress", ProgressDialogFragment::new);
            fragment.ventiAmplitude = new AmplitudeLogger(context);
        });
    }

    @After
    public void tearDown() {
        InjectingTestApp.INJECTORS.clear();
        ApiServer.stop();
    }

    private void login(String email) throws IOException {
        JsonObject result = ServerTestSupport.login(email);
        JsonObject token = result.getAsJsonObject("authToken");
        userStore.saveAuthToken(new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()));
        userStore.userPrefs.getUserKey().set(new UserKey(result.get("userId").getAsLong(), UserRole.USER));
    }

    @Test
    public void anEditedPostIsSavedWithPutAndReturnedAsTheResult() throws Exception {
        CommunityMeta community = communityRepository.getCommunityApi()
                .createCommunity(new CommunityCreateReq("Cats", 0, "", "", "all cats")).blockingGet().getResult().getCommunity();
        ContentMeta posted = contentRepository.createContent(community.getCommunityId(), "c/cover.jpg", "c/cover.gif", "v/cat.mp4",
                "a cat", 4000L, 0, 720, 1280, 720, 1280, null).blockingFirst();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentEditorActivity.class)
                .putExtra("creation_mode", false)
                .putExtra("edit_content_id", posted)
                .putExtra("community_id", community.getCommunityId())
                .putExtra("key_referrer_channel", ContentEndType.OTHERS);
        ContentEditorActivity activity = Robolectric.buildActivity(ContentEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ContentEditorWriter writer = activity.findViewById(ResourceIds.fr_content_editor_writer);
        assertEquals("a cat", String.valueOf(writer.getText()));
        writer.setText("a black cat");
        activity.findViewById(ResourceIds.fr_content_editor_upload).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ContentMeta result = shadowOf(activity).getResultIntent().getParcelableExtra("key_edit_content_meta");
        assertEquals("a black cat", result.getDescription());
        assertEquals("a black cat", contentRepository.getContentApi().getContentInfo(posted.getContentId(), 0)
                .blockingFirst().getResult().getContent().getDescription());
    }
}
