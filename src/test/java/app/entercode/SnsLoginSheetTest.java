/*
 * Logs in with Kakao from the main tabs' login sheet. setUp resets KakaoStandIn, starts ApiServer,
 * sets the SIM country to kr and only then opens the sheet. The test sets the Kakao user id, taps
 * the Kakao button, picks easy login in the chooser that opens, and waits for the sheet to close
 * before checking the session's login type.
 */
package app.entercode;

import static app.ServerTestSupport.closeOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.ServerTestSupport;
import app.account.UserStore;
import app.constant.LoginType;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;

import com.kakao.sdk.KakaoStandIn;

import stubs.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 3, log in with an SNS account: on a Korean phone the write tab's login sheet offers Kakao; the sheet signs
 * in with Kakao (the SDK stand-in approving), then logs in to the stand-in server with the Kakao id and keeps
 * the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SnsLoginSheetTest {
    private ActivityController<MainActivity> home;
    private Fragment tabs;
    private LoginDialogFragment sheet;

    @Before
    public void setUp() throws Exception {
        KakaoStandIn.reset();
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The country is set before the screens start, so the sheet built after it sees kr and
        // shows the Kakao button.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("kr");
        home = ServerTestSupport.startToMainTabs();
        tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        sheet = ServerTestSupport.openLoginSheet(tabs);
    }

    @After
    public void tearDown() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void kakaoSignInLogsInWithTheKakaoAccount() throws Exception {
        // The user id that the Kakao sign-in hands back for the server login.
        KakaoStandIn.setUserId(777L);
        View kakao = sheet.findCachedView(ResourceIds.fr_login_kakao);
        assertEquals(View.VISIBLE, kakao.getVisibility());
        kakao.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two classes share the name LoginDialogFragment, so the chooser's is spelled out in full;
        // the loop keeps the last match among the tabs' children.
        app.sns.dialog.LoginDialogFragment chooser = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof app.sns.dialog.LoginDialogFragment) {
                chooser = (app.sns.dialog.LoginDialogFragment) f;
            }
        }
        assertNotNull(chooser);
        chooser.findCachedView(ResourceIds.fragment_kakao_login_easy_login).performClick();
        UserStore store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        // The sheet leaves the tabs once the server login is done, so its absence marks the end of
        // the login.
        ServerTestSupport.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("loginFragment") == null);

        assertEquals(LoginType.KAKAO_TALK, store.getLoginType());
        assertTrue(store.isLoggedIn());
    }
}
