package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferencesProvider;
import app.account.UserRepository;
import app.account.UserSessionManagerProvider;
import app.account.UserStore;
import app.auth.AuthDependenciesFactory;
import app.device.DeviceInfo;
import app.home2.CommonPrefsStoreFactory;
import app.home2.HomeDependenciesFactory;

import io.reactivex.subjects.BehaviorSubject;
import io.venti.data.user.AuthToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * The start's two calls as MainActivity runs them from SplashViewModel: a first launch (app created,
 * no app token) fetches the app token through AppTokenLoader, then the ready call through
 * ReadyRequestMapper sets mainReady, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void firstLaunchFetchesTheAppTokenThenReadyOpensTheMainScreen() {
        Application context = RuntimeEnvironment.getApplication();
        UserStore userStore = new UserSessionManagerProvider(new UserPreferencesProvider(() -> context)).get();
        DeviceInfo deviceInfo = new DeviceInfo(context);
        ApiClientBuilder[] api = new ApiClientBuilder[1];
        UserRepository userRepository = new UserRepository();
        userRepository.userSessionManager = userStore;
        api[0] = new ApiClientBuilderProvider(() -> userStore, () -> deviceInfo, new RetryTransformerProvider(
                () -> userRepository, new AuthDependenciesFactory(() -> userStore, () -> deviceInfo, () -> api[0]))).get();
        BehaviorSubject<Boolean> appCreated = BehaviorSubject.createDefault(true);
        SplashViewModel viewModel = new SplashViewModelFactory(() -> context,
                new AuthDependenciesFactory(() -> userStore, () -> deviceInfo, () -> api[0]),
                new HomeDependenciesFactory(() -> api[0], () -> userStore, new CommonPrefsStoreFactory(() -> context),
                        () -> null, () -> null, () -> deviceInfo),
                () -> null, () -> userStore, BehaviorSubject::create, () -> appCreated).get();

        // app created and no app token yet: the session combiner lets the app-token call through
        boolean hasAppToken = userStore.observeHasAppToken().blockingFirst();
        assertFalse(hasAppToken);
        assertTrue((Boolean) AppFirstLaunchCombiner.INSTANCE.apply(hasAppToken, appCreated.getValue()));
        ((io.reactivex.Single) new AppTokenLoader<>(viewModel).apply(true)).blockingGet();
        assertTrue(userStore.observeHasAppToken().blockingFirst());
        assertNotEquals(AuthToken.EMPTY, userStore.getAuthToken());
        assertFalse((Boolean) AppFirstLaunchCombiner.INSTANCE.apply(true, appCreated.getValue()));

        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());
        new ReadyRequestMapper<>(viewModel).apply(true).blockingGet();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, viewModel.isLoading.getValue());
    }
}
