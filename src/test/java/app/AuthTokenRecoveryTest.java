package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.os.Looper;

import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserStore;
import app.auth.AuthApi;
import app.auth.AuthDependencies;
import app.auth.AuthDependenciesFactory;
import app.constant.LoginType;
import app.setting.SettingApi;
import io.venti.data.app.AppTokenReq;
import io.venti.data.app.AppTokenResp;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.venti.data.user.AuthToken;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.ApiServer;

/**
 * Job 1 of the session issue: the app token, then the token recovery that AuthErrorHandler runs on
 * every authenticated call -- a new guest token on 601/620/621, a refreshed one on 602 -- against
 * the stand-in server, with the providers the app's component uses.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTokenRecoveryTest {
    private UserStore store;
    private ApiClientBuilder apiClientBuilder;

    // Preference changes made on OkHttp's threads reach the token stream through the main looper, which
    // the test thread runs while it waits (in the app the main thread is never blocked).
    private static <T> T await(Single<T> single) {
        TestObserver<T> observer = single.test();
        long deadline = System.currentTimeMillis() + 60_000;
        while (!observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertComplete().assertNoErrors();
        return observer.values().get(0);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ApiServer.HOST_PROPERTY, ApiServer.start().url);
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        DeviceInfo deviceInfo = new app.device.DeviceInfo(context);
        UserRepository userRepository = new UserRepository();
        userRepository.userSessionManager = store;
        AuthDependencies[] auth = new AuthDependencies[1];
        AuthErrorHandler handler = new RetryTransformerProvider(() -> userRepository, () -> auth[0]).get();
        apiClientBuilder = new ApiClientBuilderProvider(() -> store, () -> deviceInfo, () -> handler).get();
        auth[0] = new AuthDependenciesFactory(() -> store, () -> deviceInfo, () -> apiClientBuilder).get();

        // What the splash screen does on a first start: an app token and the guest session it brings.
        AppTokenResp app = await(apiClientBuilder.createAuthService(null, false, AuthApi.class)
                .appToken(new AppTokenReq(String.valueOf(deviceInfo.getVersion()), deviceInfo.getAppVersion(),
                        deviceInfo.getOsVersion(), deviceInfo.getInstanceId(), deviceInfo.getLocaleTag(),
                        deviceInfo.getPlatformName(), deviceInfo.getOsVersion(), "", deviceInfo.getCountryCode(),
                        deviceInfo.getTimeZoneId()))).getResult();
        store.userPrefs.getAppToken().set(app.getAppToken());
        store.saveLogin(app.getGuestId(), app.getAuthToken(), app.getUserType(), false, LoginType.NONE);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        AuthToken before = store.getAuthToken();
        ApiServer.expireTokens();

        await(apiClientBuilder.createService(SettingApi.class).getPush());

        assertNotEquals(before.getToken(), store.getAuthToken().getToken());
    }

    @Test
    public void anUnknownTokenGetsANewGuestSession() {
        store.saveAuthToken(new AuthToken("forged", "forged"));

        await(apiClientBuilder.createService(SettingApi.class).getPush());

        assertNotEquals("forged", store.getAuthToken().getToken());
        assertEquals(false, store.isLoggedIn());
    }
}
