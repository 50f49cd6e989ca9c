package app.community.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.community.CommunityApi;
import app.paging.TypedItem;
import c.a.y.notice.NoticeRepository;
import c.a.y.notice.NoticeRepositoryFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityInfoResp;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeListResp;
import io.venti.data.notice.NoticeMeta;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;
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
 * The community's notice tab: CommunityNoticeViewModel (built by NoticeViewModelFactory) loads the first page of
 * ten notices from the stand-in server, with the writer row on top for the community's leader only; the confirm
 * dialog's action (DeleteNoticeAction) deletes a notice on the server, drops it from the list and announces it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityNoticeListTest {
    private static ApiServer server;

    private Context context;
    private UserStore userStore;
    private ApiClientBuilder api;
    private NoticeRepository notices;
    private CommunityNoticeViewModel viewModel;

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
        viewModel = (CommunityNoticeViewModel) new NoticeViewModelFactory(() -> RuntimeEnvironment.getApplication(),
                () -> userStore, () -> notices).get();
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

    private CommunityApi communities() {
        return api.createAuthService(userStore.getAuthToken(), true, CommunityApi.class);
    }

    // A community with twelve notices, written by its leader.
    private long communityWithNotices(String name) {
        long communityId = communities().createCommunity(new CommunityCreateReq(name, 0, "", "", ""))
                .blockingGet().getResult().getCommunity().getCommunityId();
        for (int i = 1; i <= 12; i++) {
            notices.getNoticeApi().createNotice(new NoticeCreateReq(communityId, "notice " + i)).blockingGet();
        }
        return communityId;
    }

    // Opens the tab as the screen does: the community and its moderator from the info request, then the first page.
    private List<TypedItem<NoticeViewerRole>> open(long communityId) throws InterruptedException {
        CommunityInfoResp info = communities().getCommunityInfo(communityId).blockingGet().getResult();
        viewModel.communityMeta = info.getCommunity();
        viewModel.moderatorInfo = info.getCommunityModerator();
        viewModel.loadNotices();
        long end = System.currentTimeMillis() + 5000;
        while (viewModel.noticeListLiveData.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<TypedItem<NoticeViewerRole>> items = viewModel.noticeListLiveData.getValue();
        assertNotNull(items);
        return items;
    }

    @Test
    public void theLeaderSeesTheWriterRowThenTheNewestTenNotices() throws Exception {
        long leader = login("tab-leader@example.com");
        long communityId = communityWithNotices("Larks");

        List<TypedItem<NoticeViewerRole>> items = open(communityId);

        assertEquals(11, items.size());
        assertTrue(items.get(0) instanceof CommunityNoticeWriterItem);
        assertEquals(leader, ((CommunityNoticeWriterItem) items.get(0)).userInfo.getUserId());
        CommunityNoticeViewItem first = (CommunityNoticeViewItem) items.get(1);
        assertEquals("notice 12", first.noticeMeta.getNoticeContent());
        assertTrue(first.moderator);
        assertEquals("notice 3", ((CommunityNoticeViewItem) items.get(10)).noticeMeta.getNoticeContent());
        // the cursor for the next page is kept
        assertTrue(viewModel.pagingState.allowMore);
        assertFalse(viewModel.pagingState.loading);
    }

    @Test
    public void aMemberSeesTheNoticesWithoutTheWriterRow() throws Exception {
        login("tab-owner@example.com");
        long communityId = communityWithNotices("Wrens");
        login("tab-member@example.com");
        communities().joinCommunity(new io.venti.data.community.CommunityReq(communityId)).blockingGet();

        List<TypedItem<NoticeViewerRole>> items = open(communityId);

        assertEquals(10, items.size());
        for (TypedItem<NoticeViewerRole> item : items) {
            assertTrue(item instanceof CommunityNoticeViewItem);
            assertFalse(((CommunityNoticeViewItem) item).moderator);
        }
    }

    @Test
    public void theLeaderDeletesANoticeAfterConfirmingAndItLeavesTheList() throws Exception {
        login("delete-leader@example.com");
        long communityId = communityWithNotices("Gulls");
        List<TypedItem<NoticeViewerRole>> items = open(communityId);
        NoticeMeta doomed = ((CommunityNoticeViewItem) items.get(1)).noticeMeta;
        CommunityNoticeFragment fragment = new CommunityNoticeFragment();
        fragment.communityNoticeViewModel = viewModel;

        // the confirm dialog's confirm action (ConfirmDeleteAction sets it as the dialog's onConfirm)
        new DeleteNoticeAction(new ConfirmDeleteAction(fragment, doomed)).invoke();
        long end = System.currentTimeMillis() + 5000;
        while (viewModel.noticeUpdateLiveData.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(doomed.getNoticeId(), viewModel.noticeUpdateLiveData.getValue().getNoticeId());
        List<TypedItem<NoticeViewerRole>> left = viewModel.noticeListLiveData.getValue();
        assertEquals(10, left.size());
        for (TypedItem<NoticeViewerRole> item : left) {
            if (item instanceof CommunityNoticeViewItem) {
                assertTrue(((CommunityNoticeViewItem) item).noticeMeta.getNoticeId() != doomed.getNoticeId());
            }
        }
        NoticeListResp listed = (NoticeListResp) NoticeRepository.getNoticeList$default(notices, communityId, 0L, 0, 6).blockingGet();
        assertEquals("notice 11", listed.getNoticeList().get(0).getNoticeContent());
    }
}
