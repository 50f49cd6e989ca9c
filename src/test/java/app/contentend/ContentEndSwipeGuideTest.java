package app.contentend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.account.UserStore;
import app.constant.LoginType;
import app.counter.CounterStore;
import app.di.AppComponent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.AuthToken;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The content end's view models for the feeds other than a community's, as the app's component builds them for
 * ContentEndFragment: the swipe guides are offered until the counter store keeps them as shown, and each load
 * with contents counts one view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentEndSwipeGuideTest {
    private ApiServer server;
    private AppComponent component;
    private CounterStore counter;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        component = ((VentiApp) RuntimeEnvironment.getApplication()).component;
        counter = (CounterStore) component.bindings.get(CounterStore.class.getName()).get();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @SuppressWarnings("unchecked")
    private <T> T model(Class<T> type) {
        return (T) component.viewModels.get(type).get();
    }

    private int viewCount() {
        return counter.countPrefs.rxPreferences.getInteger("contentListViewCount", 0).get();
    }

    // My videos opened with no contents handed in: the first page comes from the server, both guides are offered
    // (community drawer first); once ContentEndFragment has kept them as shown, none is offered again.
    @Test
    public void myVideosLoadFromTheServerAndOfferTheGuidesOnce() throws Exception {
        JsonObject me = login("me@venti.test");
        long communityId = post(token(me), "api/v1/community", "{\"communityName\":\"Mine\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        for (int i = 0; i < 2; i++) {
            post(token(me), "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/" + i + ".mp4\",\"description\":\"d\"}");
        }
        signInApp(me);

        UserEndViewModel first = model(UserEndViewModel.class);
        first.load(new ContentEndMeta(ContentEndSource.MY, Collections.emptyList(), null, Collections.emptyList(), 0L, false));
        waitFor(() -> first.getItems().getValue() != null);
        assertEquals(2, first.getViewMeta().getValue().contents.size());
        assertEquals(Arrays.asList(GuideStep.SWIPE_HORIZONTAL, GuideStep.SWIPE_VERTICAL), first.getItems().getValue());

        counter.countPrefs.rxPreferences.getBoolean("swipeDrawerGuideAppeared", Boolean.FALSE).set(Boolean.TRUE);
        counter.countPrefs.rxPreferences.getBoolean("swipeVerticalGuideAppeared", Boolean.FALSE).set(Boolean.TRUE);
        UserEndViewModel second = model(UserEndViewModel.class);
        second.load(new ContentEndMeta(ContentEndSource.MY, Collections.emptyList(), null, first.getViewMeta().getValue().contents, 0L, false));
        assertTrue(second.getItems().getValue().isEmpty());
        assertEquals(2, viewCount());
    }

    // With nothing to swipe, discover still publishes its (empty) contents, a user's profile publishes nothing;
    // neither offers a guide or counts a view. A single content never offers one but is counted.
    @Test
    public void emptyFeedsAndASingleContentOfferNoGuide() {
        ContentEndDiscoverViewModel discover = model(ContentEndDiscoverViewModel.class);
        discover.load(new ContentEndMeta(ContentEndSource.DISCOVER, Collections.emptyList(), null, Collections.emptyList(), 0L, false));
        assertTrue(discover.getViewMeta().getValue().contents.isEmpty());
        assertTrue(discover.getItems().getValue().isEmpty());

        ContentEndUserProfileViewModel profile = model(ContentEndUserProfileViewModel.class);
        profile.load(new ContentEndMeta(ContentEndSource.USER_PROFILE, Collections.singletonList(3L), null, Collections.emptyList(), 0L, false));
        assertNull(profile.getViewMeta().getValue());
        assertNull(profile.getItems().getValue());
        assertEquals(0, viewCount());

        SingleEndViewModel single = model(SingleEndViewModel.class);
        single.load(new ContentEndMeta(ContentEndSource.SINGLE, Collections.singletonList(34L), null,
                Collections.singletonList(new ContentMeta(0L, "", "", 34L)), 0L, true));
        assertEquals(34L, single.getViewMeta().getValue().lastContentId);
        assertTrue(single.getItems().getValue().isEmpty());
        assertEquals(1, viewCount());
    }

    private void signInApp(JsonObject login) {
        UserStore userStore = component.userStoreProvider.get();
        JsonObject authToken = login.getAsJsonObject("authToken");
        userStore.saveLogin(login.get("userId").getAsLong(), new AuthToken(authToken.get("token").getAsString(),
                authToken.get("refreshToken").getAsString()), login.get("userType").getAsInt(), false, LoginType.EMAIL);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static String token(JsonObject login) {
        return login.getAsJsonObject("authToken").get("token").getAsString();
    }

    private JsonObject login(String email) throws IOException {
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        return post(null, "api/v1/user/login", "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
    }

    private JsonObject post(String token, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
