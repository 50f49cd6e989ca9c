package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.ApiException;
import app.InMemoryDatabaseProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import c.a.y.notice.NoticeRepository;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityInfoResp;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserBanReq;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeListResp;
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
 * Community jobs through CommunityRepository2 and NoticeRepository against the stand-in server, with the
 * in-memory Room database behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityServerTest {
    private static ApiServer server;

    private Context context;
    private UserStore userStore;
    private CommunityRepository2 repository;
    private CommunityInfoDao infoDao;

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
                // no session errors arise here, so the handler's user and app repositories stay unset
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        DatabaseModule module = new DatabaseModule();
        infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
        CommunityRepository metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        repository = new CommunityRepositoryFactory(() -> api, () -> infoDao, () -> metaDao, () -> userStore).get();
    }

    // Signs in by the e-mailed code (the login screen's job) and keeps the session where the app reads it.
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

    private List<CommunityMeta> joined() {
        return repository.selectCommunities(JoinStatus.JOINED).blockingFirst();
    }

    @Test
    public void joinStoresTheCommunityAsJoinedAndInfoRefreshesTheMeta() throws IOException {
        long leader = login("leader@example.com");
        CommunityMeta created = repository.getCommunityApi()
                .createCommunity(new CommunityCreateReq("Cats", 0, "", "", "all cats")).blockingGet().getResult().getCommunity();

        login("member@example.com");
        CommunityMeta joinedMeta = repository.joinCommunity(created.getCommunityId()).blockingGet();
        assertEquals("Cats", joinedMeta.getCommunityName());
        List<CommunityMeta> joined = joined();
        assertEquals(1, joined.size());
        assertEquals(created.getCommunityId(), joined.get(0).getCommunityId());

        CommunityInfoResp info = repository.getCommunityInfo(created.getCommunityId()).blockingGet();
        assertEquals(2, info.getCommunity().getMemberCount());
        assertEquals(2, repository.getCommunity2(created.getCommunityId()).blockingFirst().getMemberCount());
        assertTrue(leader != 0);
    }

    @Test
    public void aBannedMemberIsRefused647AndItsJoinRowIsDropped() throws IOException {
        login("owner@example.com");
        long communityId = repository.getCommunityApi()
                .createCommunity(new CommunityCreateReq("Dogs", 0, "", "", "")).blockingGet().getResult().getCommunity().getCommunityId();
        long member = login("barked@example.com");
        repository.joinCommunity(communityId).blockingGet();
        assertEquals(1, joined().size());

        login("owner@example.com");
        repository.getCommunityApi().banUser(new CommunityUserBanReq(member, communityId)).blockingGet();

        login("barked@example.com");
        try {
            repository.joinCommunity(communityId).blockingGet();
            throw new AssertionError("a banned member joined");
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertEquals(String.valueOf(e), 647, ApiException.statusCodeOf(cause));
        }
        assertTrue(joined().isEmpty());
    }

    @Test
    public void noticesArePagedByTenNewestFirst() throws IOException {
        login("writer@example.com");
        long communityId = repository.getCommunityApi()
                .createCommunity(new CommunityCreateReq("Birds", 0, "", "", "")).blockingGet().getResult().getCommunity().getCommunityId();
        NoticeRepository notices = (NoticeRepository) new c.a.y.notice.NoticeRepositoryFactory(() -> repository.apiProvider, () -> userStore).get();
        for (int i = 1; i <= 12; i++) {
            notices.getNoticeApi().createNotice(new NoticeCreateReq(communityId, "notice " + i)).blockingGet();
        }
        NoticeListResp first = (NoticeListResp) NoticeRepository.getNoticeList$default(notices, communityId, 0L, 0, 6).blockingGet();
        assertEquals(10, first.getNoticeList().size());
        assertEquals("notice 12", first.getNoticeList().get(0).getNoticeContent());
        assertTrue(first.getAllowMore());
        NoticeListResp rest = (NoticeListResp) NoticeRepository.getNoticeList$default(notices, communityId, first.getLastSeq(), 0, 4).blockingGet();
        assertEquals(2, rest.getNoticeList().size());
        assertFalse(rest.getAllowMore());
    }

    @Test
    public void homeListIsSavedAsMineJoinedAndBrowse() throws IOException {
        login("maker@example.com");
        long mine = repository.getCommunityApi()
                .createCommunity(new CommunityCreateReq("Frogs", 0, "", "", "")).blockingGet().getResult().getCommunity().getCommunityId();
        login("other@example.com");
        long other = repository.getCommunityApi()
                .createCommunity(new CommunityCreateReq("Newts", 0, "", "", "")).blockingGet().getResult().getCommunity().getCommunityId();

        login("maker@example.com");
        // the chain the home screen runs for GET api/v1/community/home/list
        repository.getCommunityApi().getHomeList(0L, 50).map(HomeCommunityListMapper.INSTANCE)
                .doOnSuccess(new HomeCommunityListConsumer(repository)).blockingGet();

        List<CommunityMeta> joined = joined();
        assertEquals(1, joined.size());
        assertEquals(mine, joined.get(0).getCommunityId());
        List<CommunityMeta> browse = repository.selectCommunities(JoinStatus.BROWSE).blockingFirst();
        assertTrue(browse.stream().anyMatch(m -> m.getCommunityId() == other));
        assertFalse(browse.stream().anyMatch(m -> m.getCommunityId() == mine));
    }
}
