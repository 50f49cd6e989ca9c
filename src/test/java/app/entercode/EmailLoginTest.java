/*
 * Runs the e-mail code login through the main tabs' login sheet against ApiServer. setUp starts
 * the main activity and opens the sheet's e-mail page, which every test starts from. The main test
 * sends a wrong code and then the one the server recorded, capturing System.err meanwhile. It then
 * checks the session, the started activity and the logs, logs out through the my tab's settings
 * and opens the sheet again. The other two tests check which addresses make the server record a
 * code.
 */
package app.entercode;

import static app.ServerTestSupport.askCode;
import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.emailPage;
import static app.ServerTestSupport.openLoginSheet;
import static app.ServerTestSupport.sendCode;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.ServerTestSupport;
import app.account.UserStore;
import app.common.ui.ConfirmDialogFragment;
import app.constant.LoginType;
import app.home.SettingFragment;
import app.profile.MyProfileFragment;
import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.setting.SettingNameActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2, log in by e-mail code, as a guest does it from the start: the write tab's login sheet, its e-mail page
 * (EmailLoginFragment) asks the stand-in server to mail a code and shows the code page; a wrong code gets the
 * server's 649 toast, the mailed one signs the user in and opens the nickname screen for the new user, with no
 * exception on the way. After a logout in settings the write tab asks for a login again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class EmailLoginTest {
    private ActivityController<MainActivity> home;
    private Fragment tabs;
    private EmailLoginFragment page;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        home = ServerTestSupport.startToMainTabs();
        tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        // The e-mail page is taken from the login sheet opened on the tabs fragment, so each test
        // begins with the sheet showing.
        page = emailPage(openLoginSheet(tabs));
    }

    @After
    public void tearDown() throws InterruptedException {
        // the my page's calls still in flight answer while the screen is up, not in the next test
        ServerTestSupport.settle();
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void wrongCodeThenTheMailedOneSignsTheUserIn() throws Exception {
        // The UserStore from the app's component, read again after each step to see the session.
        UserStore store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped for a buffer with autoflush, so anything printed during the login,
        // such as an unhandled Rx error, can be searched afterwards.
        System.setErr(new PrintStream(printed, true));
        try {
            askCode(page, "mina@example.com");
            sendCode(page, "wrong-code");
            waitFor(() -> ShadowToast.getLatestToast() != null);
            // The toast uses a custom view, so its text is read from toast_common_text inside that
            // view.
            assertEquals("The login code is wrong or has expired.",
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_common_text)).getText().toString());
            assertFalse(store.isLoggedIn());

            // pasted with spaces, which the code field strips
            sendCode(page, " " + ApiServer.mailedCode("mina@example.com") + " ");
            waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("loginFragment") == null);
            // Runs whatever the sign-in posted to the main thread before the checks below.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so later output prints normally, and the captured text is echoed
            // so it still shows in the test output.
            System.setErr(err);
            System.err.print(printed);
        }
        assertTrue(store.isLoggedIn());
        assertEquals(LoginType.EMAIL, store.getLoginType());
        assertNull(tabs.getChildFragmentManager().findFragmentByTag("loginFragment"));
        // Signing in a new user starts SettingNameActivity next.
        assertEquals(SettingNameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The captured text is the failure message, so a failing run shows what was printed.
        assertFalse(printed.toString(), printed.toString().contains("OnErrorNotImplementedException"));
        assertFalse(printed.toString(), printed.toString().contains("IllegalStateException"));
        // the wrong code's error, which its chain leaves unhandled after the toast, went to the app's log
        List<String> errors = new ArrayList<>();
        // Only error-level entries under the app's log tag are collected.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Venti")) {
            if (item.type == Log.ERROR) {
                errors.add(item.msg);
            }
        }
        assertTrue(errors.toString(), errors.stream().anyMatch(error -> error.contains("app.ApiException")));

        // log out in settings (my tab's settings button, the log-out row, confirmed); the write tab asks again
        tabs.requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        waitFor(() -> child(tabs, MyProfileFragment.class) != null);
        child(tabs, MyProfileFragment.class).requireView().findViewById(ResourceIds.fr_my_profile_setting).performClick();
        waitFor(() -> child(tabs, SettingFragment.class) != null);
        SettingFragment settings = child(tabs, SettingFragment.class);
        settings.requireView().findViewById(R.id.fr_setting_log_out).performClick();
        // Idling lets the confirm dialog attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        child(settings, ConfirmDialogFragment.class).requireView().findViewById(ResourceIds.fr_confirm_dialog_yes).performClick();
        waitFor(() -> !store.isLoggedIn());
        assertFalse(store.isLoggedIn());
        // Back leaves the settings screen before the sheet is opened again.
        home.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialogFragment sheet = openLoginSheet(tabs);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sheet);
        // The reopened sheet is the one registered under loginFragment, so logging out made the
        // tabs ask again.
        assertSame(sheet, tabs.getChildFragmentManager().findFragmentByTag("loginFragment"));
    }

    @Test
    public void malformedEmailSendsNoCode() throws Exception {
        ((EditText) page.requireView().findViewById(ResourceIds.fr_login_enter_email)).setText("mina@example");
        page.requireView().findViewById(ResourceIds.fr_login_enter_email_send).performClick();
        // The condition never holds, so this waits out the full wait time, giving any request the
        // chance to reach the server.
        waitFor(() -> false);
        assertNull(ApiServer.mailedCode("mina@example"));
        // The code field stays hidden because no code was asked for.
        assertEquals(View.INVISIBLE, page.requireView().findViewById(ResourceIds.fr_login_enter_code_layout).getVisibility());
    }

    @Test
    public void anAddressWithALongerSuffixGetsACode() throws Exception {
        askCode(page, "mina@example.info");
        // A four-letter suffix still passes the address check and gets a code.
        assertNotNull(ApiServer.mailedCode("mina@example.info"));
    }

    /**
     * Returns the first direct child of the given type whose view exists, or null. Fragments
     * without a view yet are skipped, so callers can use requireView at once.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }
}
