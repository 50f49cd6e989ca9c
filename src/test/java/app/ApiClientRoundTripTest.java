package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.account.UserApi;
import app.account.UserPreferencesProvider;
import app.account.UserRepository;
import app.account.UserSessionManagerProvider;
import app.account.UserStore;
import app.auth.AuthApi;
import app.auth.AuthDependenciesFactory;
import app.constant.LoginType;
import app.device.DeviceInfo;

import io.reactivex.observers.TestObserver;
import io.venti.data.Response;
import io.venti.data.app.AppTokenReq;
import io.venti.data.app.AppTokenResp;
import io.venti.data.user.AuthToken;
import io.venti.data.user.GenerateCodeReq;
import io.venti.data.user.LoginReq;
import io.venti.data.user.LoginResp;
import io.venti.data.user.UserMyResp;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * The app's Retrofit client (ApiClientBuilderProvider: AuthInterceptor, UserAgentInterceptor,
 * AuthRetryCallAdapterFactory with AuthErrorHandler) against the stand-in server, on the path that
 * AuthTokenRecoveryTest leaves out: a session whose account has left (code 410).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientRoundTripTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void aCallAfterTheAccountLeftElsewhereEndsTheSession() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        UserStore userStore = new UserSessionManagerProvider(new UserPreferencesProvider(() -> context)).get();
        DeviceInfo deviceInfo = new DeviceInfo(context);
        ApiClientBuilder[] api = new ApiClientBuilder[1];
        UserRepository userRepository = new UserRepository();
        userRepository.userSessionManager = userStore;
        // AuthErrorHandler takes its AuthDependencies lazily, as the app's graph hands them over
        api[0] = new ApiClientBuilderProvider(() -> userStore, () -> deviceInfo, new RetryTransformerProvider(
                () -> userRepository, new AuthDependenciesFactory(() -> userStore, () -> deviceInfo, () -> api[0]))).get();
        UserApi userApi = api[0].createService(UserApi.class);

        // first start: an app token with its guest session, stored as AppTokenConsumer does
        AppTokenResp app = api[0].createService(AuthApi.class).appToken(new AppTokenReq("venti", "1.0", "robolectric",
                "device-1", "en-US", "android", "15", "", "US", "UTC")).blockingGet().getResult();
        UserStore.saveLogin$default(userStore, app.getGuestId(), app.getAuthToken(), app.getUserType(), false, null, 16);

        // e-mail login with the code the stand-in "mailed"; the guest token goes out as the
        // Authorization header (without one the stand-in answers 601)
        LoginResp login = emailLogin(userApi);
        userStore.saveLogin(login.getUserId(), login.getAuthToken(), login.getUserType(), false, LoginType.EMAIL);

        // the same account leaves from a second session (another device)
        LoginResp elsewhere = emailLogin(userApi);
        api[0].createAuthService(elsewhere.getAuthToken(), false, UserApi.class).leaveAccount().blockingGet();

        // this device's next call gets 410: AuthErrorHandler clears the session and does not retry
        TestObserver<Response<UserMyResp>> call = userApi.getMyInfo().test();
        call.await(30, TimeUnit.SECONDS);

        call.assertError(e -> ApiException.statusCodeOf(e) == 410);
        assertEquals(AuthToken.EMPTY, userStore.getAuthToken());
        assertFalse(userStore.isLoggedIn());
    }

    private static LoginResp emailLogin(UserApi userApi) {
        userApi.generateLoginCode(new GenerateCodeReq("reader@venti.test")).blockingGet();
        return userApi.login(new LoginReq("reader@venti.test", ApiServer.mailedCode("reader@venti.test")))
                .blockingGet().getResult();
    }
}
