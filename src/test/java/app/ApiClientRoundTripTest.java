package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

import io.venti.data.app.AppTokenReq;
import io.venti.data.app.AppTokenResp;
import io.venti.data.user.GenerateCodeReq;
import io.venti.data.user.LoginReq;
import io.venti.data.user.LoginResp;
import io.venti.data.user.UserMyResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * The app's Retrofit client (ApiClientBuilderProvider: AuthInterceptor, UserAgentInterceptor,
 * AuthRetryCallAdapterFactory with AuthErrorHandler) against the stand-in server.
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
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        Application context = RuntimeEnvironment.getApplication();
        UserStore userStore = new UserSessionManagerProvider(new UserPreferencesProvider(() -> context)).get();
        DeviceInfo deviceInfo = new DeviceInfo(context);
        ApiClientBuilder[] api = new ApiClientBuilder[1];
        UserRepository userRepository = new UserRepository();
        // AuthErrorHandler takes its AuthDependencies lazily, as the app's graph hands them over
        api[0] = new ApiClientBuilderProvider(() -> userStore, () -> deviceInfo, new RetryTransformerProvider(
                () -> userRepository, new AuthDependenciesFactory(() -> userStore, () -> deviceInfo, () -> api[0]))).get();
        UserApi userApi = api[0].createService(UserApi.class);

        // first start: an app token with its guest session, stored as AppTokenConsumer does
        AppTokenResp app = api[0].createService(AuthApi.class).appToken(new AppTokenReq("venti", "1.0", "robolectric",
                "device-1", "en-US", "android", "15", "", "US", "UTC")).blockingGet().getResult();
        UserStore.saveLogin$default(userStore, app.getGuestId(), app.getAuthToken(), app.getUserType(), false, null, 16);

        // e-mail login: the code the stand-in "mailed" is read back
        userApi.generateLoginCode(new GenerateCodeReq("reader@venti.test")).blockingGet();
        LoginResp login = userApi.login(new LoginReq("reader@venti.test", ApiServer.mailedCode("reader@venti.test")))
                .blockingGet().getResult();
        userStore.saveLogin(login.getUserId(), login.getAuthToken(), login.getUserType(), false, LoginType.EMAIL);

        // the stored token goes out as the Authorization header; once expired the server answers 602,
        // AuthErrorHandler refreshes the token and the call is made again with the new one
        ApiServer.expireTokens();
        UserMyResp my = userApi.getMyInfo().blockingGet().getResult();

        assertEquals(login.getNickname(), my.getNickname());
        assertNotEquals(login.getAuthToken().getToken(), userStore.getAuthToken().getToken());
    }
}
