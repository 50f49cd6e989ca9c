package app.community.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.ApiException;
import app.ResourceIds;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import c.a.y.notice.NoticeRepository;
import c.a.y.notice.NoticeRepositoryFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeListResp;
import io.venti.data.notice.NoticeMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
import unnamed.NoticeSaveConsumer;

/**
 * The notice editor's save (the title bar's right tap, NoticeSaveConsumer kind 0) through
 * NoticeEditorViewModel against the stand-in server: writing a new notice, editing one, and a refused save.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeEditorSaveTest {
    private static ApiServer server;

    private Context context;
    private UserStore userStore;
    private ApiClientBuilder api;
    private NoticeRepository notices;
    private NoticeEditorViewModel viewModel;
    private NoticeEditorFragment fragment;
    private AppCompatEditText editor;
    private final List<Boolean> uploadStates = new ArrayList<>();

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
        api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        notices = (NoticeRepository) new NoticeRepositoryFactory(() -> api, () -> userStore).get();
        viewModel = (NoticeEditorViewModel) new NoticeEditorViewModelFactory(() -> RuntimeEnvironment.getApplication(),
                () -> userStore, () -> notices).get();
        viewModel.uploadStateLiveData.observeForever(uploadStates::add);
        // the editor's text field, where the fragment's view lookup finds it
        editor = new AppCompatEditText(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat));
        fragment = new NoticeEditorFragment();
        fragment.noticeEditorViewModel = viewModel;
        fragment.viewCache = new HashMap();
        fragment.viewCache.put(ResourceIds.fr_notice_editor_editor, editor);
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
        return api.createAuthService(userStore.getAuthToken(), true, app.community.CommunityApi.class)
                .createCommunity(new CommunityCreateReq(name, 0, "", "", "")).blockingGet().getResult().getCommunity().getCommunityId();
    }

    private NoticeListResp listed(long communityId) {
        return (NoticeListResp) NoticeRepository.getNoticeList$default(notices, communityId, 0L, 0, 6).blockingGet();
    }

    // Waits for the request's results, which may be posted to the main thread from a network thread.
    private void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapSave() throws Exception {
        new NoticeSaveConsumer<>(0, fragment).accept(new Object());
        settleUntil(() -> !uploadStates.isEmpty() && !uploadStates.get(uploadStates.size() - 1));
    }

    @Test
    public void aLeaderWritesANewNoticeAndItIsHandedBackAndListed() throws Exception {
        long leader = login("notice-leader@example.com");
        long communityId = createCommunity("Herons");
        viewModel.communityId = communityId;
        editor.setText("Meet at noon");

        tapSave();

        NoticeMeta saved = viewModel.uploadedNoticeLiveData.getValue();
        assertNotNull(saved);
        assertEquals("Meet at noon", saved.getNoticeContent());
        assertEquals(leader, saved.getUserId());
        // the progress dialog was shown for the request and dismissed after it
        assertEquals(Boolean.TRUE, uploadStates.get(0));
        assertEquals(Boolean.FALSE, uploadStates.get(uploadStates.size() - 1));
        NoticeListResp list = listed(communityId);
        assertEquals(1, list.getNoticeList().size());
        assertEquals(saved.getNoticeId(), list.getNoticeList().get(0).getNoticeId());
    }

    @Test
    public void editModeReplacesTheTextOfTheNoticeBeingEdited() throws Exception {
        login("notice-editor@example.com");
        long communityId = createCommunity("Cranes");
        NoticeMeta old = notices.getNoticeApi().createNotice(new NoticeCreateReq(communityId, "first draft"))
                .blockingGet().getResult().getNotice();
        viewModel.communityId = communityId;
        viewModel.creationMode = false;
        viewModel.editNoticeMeta = old;
        editor.setText("final text");

        tapSave();

        NoticeMeta saved = viewModel.uploadedNoticeLiveData.getValue();
        assertNotNull(saved);
        assertEquals(old.getNoticeId(), saved.getNoticeId());
        NoticeListResp list = listed(communityId);
        assertEquals(1, list.getNoticeList().size());
        assertEquals("final text", list.getNoticeList().get(0).getNoticeContent());
    }

    @Test
    public void aMemberWhoIsNotTheLeaderIsRefusedAndNothingIsHandedBack() throws Exception {
        login("notice-owner@example.com");
        long communityId = createCommunity("Storks");
        login("notice-member@example.com");
        viewModel.communityId = communityId;
        editor.setText("not mine to post");

        tapSave();

        assertNull(viewModel.uploadedNoticeLiveData.getValue());
        Throwable error = viewModel.errorLiveData.getValue();
        assertNotNull(error);
        assertEquals(403, ApiException.statusCodeOf(error));
        assertFalse(uploadStates.get(uploadStates.size() - 1));
        assertTrue(listed(communityId).getNoticeList().isEmpty());
    }
}
