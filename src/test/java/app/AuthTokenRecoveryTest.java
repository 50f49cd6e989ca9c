/*
 * Each test starts ApiServer and then the app up to its main tabs, so a guest session exists
 * before any call. The UserStore and ApiClientBuilder come from the app's own component, so the
 * calls share the client and token storage that the screens use. await drives the main looper
 * while a call is pending, and teardown closes the screens before it stops the server.
 */
package app;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.account.UserApi;
import app.account.UserStore;
import app.setting.SettingApi;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.venti.VentiApp;
import io.venti.data.user.AuthToken;
import io.venti.presentation.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The recovery that AuthErrorHandler runs on every authenticated call of the app's client (VentiApp's
 * ApiClientBuilder), against the stand-in server once the start has made its guest session: a refreshed token
 * on 602, a new guest session on 620 (an unknown token), and on 410 (the account left elsewhere) the session
 * ended without a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class AuthTokenRecoveryTest {
    private ActivityController<MainActivity> home;
    private UserStore store;
    private ApiClientBuilder api;

    @Before
    public void startTheApp() throws Exception {
        // The server must be up before the app starts, because the start gets its guest session
        // from it.
        ApiServer.start();
        home = startToMainTabs();
        app.di.AppComponent component = ((VentiApp) RuntimeEnvironment.getApplication()).component;
        store = component.userStoreProvider.get();
        api = component.apiClientBuilderProvider.get();
    }

    @After
    public void stopTheApp() {
        // Screens close before the server stops so none of them gets a late answer; the static
        // ForegroundTracker instance is cleared so it does not carry into the next test.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    // Preference changes made on OkHttp's threads reach the token stream through the main looper, which
    // the test thread runs while it waits (in the app the main thread is never blocked).
    private static <T> TestObserver<T> await(Single<T> single) {
        // Polls in 20 ms waits for up to 60 s of real time, idling the main looper between polls;
        // on timeout the observer comes back unfinished and the caller's assertion fails.
        TestObserver<T> observer = single.test();
        long deadline = System.currentTimeMillis() + 60_000;
        while (!observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        AuthToken before = store.getAuthToken();
        // The server expires the saved token, so the first getPush takes the refresh path; once it
        // completes, the stored token must differ from before.
        ApiServer.expireTokens();

        await(api.createService(SettingApi.class).getPush()).assertComplete();

        assertNotEquals(before.getToken(), store.getAuthToken().getToken());
    }

    @Test
    public void anUnknownTokenGetsANewGuestSession() {
        // A token the server never issued is saved over the guest session to draw the
        // unknown-token answer.
        store.saveAuthToken(new AuthToken("forged", "forged"));

        await(api.createService(SettingApi.class).getPush()).assertComplete();

        assertNotEquals("forged", store.getAuthToken().getToken());
        assertFalse(store.isLoggedIn());
    }

    @Test
    public void aCallAfterTheAccountLeftElsewhereEndsTheSession() throws Exception {
        // The reader signs in on the server, and the app's store takes that session in place of
        // the start's guest one.
        JsonObject reader = login("reader@venti.test");
        signInApp(reader, true);
        assertTrue(store.isLoggedIn());
        // the home reloads for the signed-in user (after a 300 ms debounce) before the account leaves
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // the same account leaves from a second session (another device)
        JsonObject elsewhere = login("reader@venti.test");
        // Leaving with the second session's token ends the account on the server while the app
        // still holds the first session's token.
        ServerTestSupport.call("DELETE", token(elsewhere), "api/v1/user/leave", null);

        TestObserver<?> call = await(api.createService(UserApi.class).getMyInfo());

        // The call must fail with status 410 rather than complete.
        call.assertError(e -> ApiException.statusCodeOf(e) == 410);
        // the user's session is dropped (the running app may already have fetched a guest one)
        assertNotEquals(token(reader), store.getAuthToken().getToken());
        assertFalse(store.isLoggedIn());
        // the push registration survives the ended session
        assertEquals("fcm-token-1", store.getFcmToken());
    }
}
