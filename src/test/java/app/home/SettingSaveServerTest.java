package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserRole;
import app.account.UserStore;
import app.setting.SettingApiSourceFactory;
import app.setting.SettingApiSource;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import java.io.IOException;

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
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;

/**
 * The settings page's video-save toggle: HomeViewModel2 (the settings view model) sends PUT
 * api/v1/setting/content/save and shows the value the server answers; the profile that the page
 * reloads on resume carries the stored flag back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSaveServerTest {
    private static ApiServer server;

    private Application app;
    private UserStore userStore;
    private ApiClientBuilder api;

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
        RxJavaPlugins.setErrorHandler(error -> { throw new AssertionError(error); });
        app = RuntimeEnvironment.getApplication();
        userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(app);
        api = new ApiClientBuilderProvider(() -> userStore, () -> new app.device.DeviceInfo(app),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private HomeViewModel2 newViewModel() {
        UserRepository users = new UserRepository();
        users.userApi = api.createAuthService(userStore.getAuthToken(), true, UserApi.class);
        users.userSessionManager = userStore;
        return (HomeViewModel2) new HomeViewModelFactory2(() -> app, () -> users, () -> null, () -> userStore,
                () -> (SettingApiSource) new SettingApiSourceFactory(() -> userStore, () -> api).get(), () -> null).get();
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

    private static void awaitValue(app.lifecycle.SafeLiveData<?> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void turningVideoSaveOffIsStoredAndComesBackWithTheProfile() throws Exception {
        login("settings-save@example.com");
        HomeViewModel2 settings = newViewModel();

        settings.setAllowSave(false);
        awaitValue(settings.allowSaveSubject);
        assertEquals(Boolean.FALSE, settings.allowSaveSubject.getValue());

        // a new page loads the profile as SettingFragment.onResume does
        HomeViewModel2 reopened = newViewModel();
        reopened.contentRepository.fetchMyProfile().doOnSuccess(new UserMyConsumer<>(reopened))
                .doOnError(new ErrorRelayConsumer<>(reopened)).subscribe();
        awaitValue(reopened.allowSaveSubject);
        assertEquals(Boolean.FALSE, reopened.allowSaveSubject.getValue());
    }
}
