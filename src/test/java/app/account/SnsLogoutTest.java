/*
 * Each test resets KakaoStandIn, starts ApiServer and the app up to its main tabs, then marks the
 * SDK as signed in. The app is then signed in with a Kakao session that comes straight from the
 * server's social login. logOut walks through settings and the confirm dialog like a user, then
 * waits until the store drops its signed-in state. Teardown closes the screens before the server
 * stops and clears the static ForegroundTracker instance.
 */
package app.account;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.openSettings;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.common.ui.ConfirmDialogFragment;
import app.constant.LoginType;
import app.home.SettingFragment;

import com.google.gson.JsonObject;
import com.kakao.sdk.KakaoStandIn;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.data.user.AuthToken;
import io.venti.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Log out of a Kakao account as a user does it (my tab, settings, log out, confirm): UserRepository.logout ends
 * the server session, signs out of Kakao (the login type's SNS) and keeps the guest session the server gave back,
 * also when Kakao's own session was already gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SnsLogoutTest {
    private ActivityController<MainActivity> home;
    private UserStore store;

    @Before
    public void signInWithKakao() throws Exception {
        // KakaoStandIn keeps static state, so it is reset before each test.
        KakaoStandIn.reset();
        // The server starts before the app, whose start needs it for its guest session.
        ApiServer.start();
        home = startToMainTabs();
        // signed in with Kakao earlier: the SDK holds its token, the app the session of the Kakao account
        KakaoStandIn.setLoggedIn(true);
        // A social login with loginType K and snsId 1000, made on the server with no token.
        JsonObject login = post(null, "api/v1/user/login/social", "{\"loginType\":\"K\",\"snsId\":\"1000\"}");
        store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        JsonObject token = login.getAsJsonObject("authToken");
        // Saved after the start finished, so this user session replaces the guest one, stored with
        // the KAKAO_TALK login type that logout reads.
        store.saveLogin(login.get("userId").getAsLong(), new AuthToken(token.get("token").getAsString(),
                token.get("refreshToken").getAsString()), UserRole.USER.code, true, LoginType.KAKAO_TALK);
    }

    @After
    public void stopTheApp() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void logoutSignsOutOfKakaoAndLeavesAGuestSession() throws Exception {
        logOut();

        assertFalse(KakaoStandIn.getLoggedIn());
        assertEquals(UserRole.GUEST, store.getUserKey().getUserType());
    }

    @Test
    public void aKakaoSessionAlreadyGoneStillLogsOut() throws Exception {
        // The SDK session is dropped before logout, so the app's Kakao sign-out meets an already
        // signed-out SDK.
        KakaoStandIn.setLoggedIn(false);

        logOut();

        assertEquals(UserRole.GUEST, store.getUserKey().getUserType());
    }

    /** Settings' log-out row, then yes in its confirm dialog; waits until the session is a guest's. */
    private void logOut() throws InterruptedException {
        SettingFragment settings = openSettings(home);
        // The click opens the confirm dialog; the idle commits it so its view exists.
        settings.requireView().findViewById(R.id.fr_setting_log_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks yes on every ConfirmDialogFragment among the settings page's children.
        for (Fragment dialog : settings.getChildFragmentManager().getFragments()) {
            if (dialog instanceof ConfirmDialogFragment) {
                dialog.requireView().findViewById(ResourceIds.fr_confirm_dialog_yes).performClick();
            }
        }
        // waitFor gives up silently after 5 s, so the assertion after it is what fails a logout
        // that never finishes.
        waitFor(() -> !store.isLoggedIn());
        assertFalse(store.isLoggedIn());
    }
}
