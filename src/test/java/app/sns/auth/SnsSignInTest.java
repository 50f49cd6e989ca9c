/*
 * These tests drive social sign-in from the guest login sheet and check what lands in the user
 * store and in toasts. Each test starts the same way: it resets KakaoStandIn, starts ApiServer,
 * sets the SIM country to "kr", opens the main tabs and taps the write button, then keeps the
 * sheet it finds. The kakaoChooser helper runs the Kakao flow and the google helper runs the
 * Google flow. Teardown closes what was opened, stops the server and clears a static tracker.
 */
package app.sns.auth;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.account.UserStore;
import app.constant.LoginType;
import app.entercode.LoginDialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.kakao.sdk.KakaoStandIn;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;

import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * Sign-in with Kakao (SnsLoginManager's KakaoAuthManager, the Kakao SDK stand-in answering as the user chooses)
 * and with Google (GoogleAuthModule on the real play-services-auth; its sign-in screen can't run here, so the
 * test answers the screen's request with the result intent it returns), from the login sheet that the write tab
 * shows a guest in Korea (the only country that shows the Kakao button), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SnsSignInTest {
    /**
     * openTheLoginSheet sets these four fields again before each test, and the tests and both
     * helpers read them.
     */
    private ActivityController<MainActivity> home;
    private Fragment tabs;
    private LoginDialogFragment sheet;
    private UserStore store;

    @Before
    public void openTheLoginSheet() throws Exception {
        // KakaoStandIn is configured only through static calls, so it is reset before each test to
        // drop the previous test's setUserId, setChoice or setLoggedIn.
        KakaoStandIn.reset();
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // This must come before startToMainTabs, because the login sheet is built later and
        // decides on the Kakao button from this country.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("kr");
        store = ((VentiApp) context).component.userStoreProvider.get();
        home = startToMainTabs();
        tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        tabs.requireView().findViewById(ResourceIds.main_bottom_write_click).performClick();
        // Idling runs the work queued by the click, so the sheet fragment has been added before
        // the lookup by "loginFragment" below, which would otherwise find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (LoginDialogFragment) tabs.getChildFragmentManager().findFragmentByTag("loginFragment");
    }

    @After
    public void stopTheApp() {
        closeOpened();
        ApiServer.stop();
        // The static instance is cleared so the next test's app does not start with this test's
        // tracker.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void kakaoWithAnotherAccountLogsInAsThatKakaoAccount() throws Exception {
        KakaoStandIn.setUserId(4242L);
        kakaoChooser(ResourceIds.fragment_kakao_login_other_login);
        // A non-null event from the sheet's view model marks the end of the login, and the store
        // is read only after that.
        waitFor(() -> sheet.loginViewModel.events.getValue() != null);

        assertEquals(LoginType.KAKAO_TALK, store.getLoginType());
        // the server knows the signed-in user by the Kakao account's id
        JsonObject kakaoUser = post(null, "api/v1/user/login/social", "{\"loginType\":\"K\",\"snsId\":\"4242\"}");
        assertEquals(kakaoUser.get("userId").getAsLong(), store.getUserKey().getId());
    }

    @Test
    public void deniedKakaoSignInShowsTheKakaoErrorAndStaysAGuest() throws Exception {
        KakaoStandIn.setChoice(KakaoStandIn.Choice.FAIL);
        kakaoChooser(ResourceIds.fragment_kakao_login_easy_login);
        // Idling lets the failed Kakao result reach the toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(sheet.getString(R.string.error_login_kakao_login), ShadowToast.getTextOfLatestToast());
        assertFalse(store.isLoggedIn());
    }

    @Test
    public void aKakaoSignInWhoseAccountLookupFailedLeavesTheNextOneWorking() throws Exception {
        kakaoChooser(ResourceIds.fragment_kakao_login_easy_login);
        // the token is gone before the app asks Kakao for its account, so that lookup fails
        new Handler(Looper.getMainLooper()).post(() -> KakaoStandIn.setLoggedIn(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.isLoggedIn());

        // The 350 ms wait matches the Google test's one-tap-per-300-ms window, so the second tap
        // on the Kakao button is not swallowed.
        Thread.sleep(350);
        kakaoChooser(ResourceIds.fragment_kakao_login_easy_login);
        waitFor(() -> sheet.loginViewModel.events.getValue() != null);
        assertEquals(LoginType.KAKAO_TALK, store.getLoginType());
    }

    @Test
    public void googleSignInLogsInWithTheGoogleAccount() throws Exception {
        // The expiry argument is Long.MAX_VALUE / 1000, so the value times 1000 still fits in a
        // long.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token-1", "mina@example.com",
                "Mina", "Mina", null, null, Long.MAX_VALUE / 1000, "g-1", new HashSet<>());
        google(Activity.RESULT_OK, account, Status.RESULT_SUCCESS);
        waitFor(() -> sheet.loginViewModel.events.getValue() != null);

        assertEquals(LoginType.GOOGLE, store.getLoginType());
    }

    @Test
    public void aCancelledGoogleSignInSaysNothingAndAFailedOneShowsTheError() throws Exception {
        google(Activity.RESULT_CANCELED, null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        // A cancelled sign-in must leave no toast at all, not even an empty one.
        assertNull(ShadowToast.getLatestToast());

        // the button takes one tap in 300 ms; the user tries again after that
        Thread.sleep(350);
        google(Activity.RESULT_CANCELED, null, new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED));
        // This error toast uses a custom view, so its text is read from toast_common_text rather
        // than with getTextOfLatestToast as in the Kakao test.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_common_text);
        assertEquals(sheet.getString(R.string.unexpected_error), toast.getText().toString());
        assertFalse(store.isLoggedIn());
    }

    /** The sheet's Kakao button (shown in Korea), then this button of Kakao's chooser. */
    private void kakaoChooser(int button) {
        View kakao = sheet.requireView().findViewById(ResourceIds.fr_login_kakao);
        assertEquals(View.VISIBLE, kakao.getVisibility());
        kakao.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment chooser : tabs.getChildFragmentManager().getFragments()) {
            // This fully qualified class is a different class from the imported
            // app.entercode.LoginDialogFragment. Only Kakao's chooser dialogs among the tab's
            // child fragments get the click.
            if (chooser instanceof app.sns.dialog.LoginDialogFragment) {
                chooser.requireView().findViewById(button).performClick();
            }
        }
    }

    /** The sheet's Google button, and Google's sign-in screen returning this result. */
    private void google(int resultCode, GoogleSignInAccount account, Status status) {
        sheet.requireView().findViewById(ResourceIds.fr_login_google).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result must answer the exact intent that was started, so it is taken from the
        // activity's next started-for-result request.
        Intent signIn = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.putExtra("googleSignInAccount", account);
        result.putExtra("googleSignInStatus", status);
        shadowOf(home.get()).receiveResult(signIn, resultCode, result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
