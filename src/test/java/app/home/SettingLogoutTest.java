/*
 * Opens the settings page the way a user reaches it and checks two of its rows against ApiServer.
 * setUp starts the server, brings up the main tabs and signs in. It then taps through to the
 * settings page, waiting at each step for the next fragment's view. The SettingFragment found last
 * is shared by both tests, and the UserStore is kept to read the session.
 */
package app.home;

import static app.ServerTestSupport.closeOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.ServerTestSupport;
import app.account.UserRole;
import app.account.UserStore;
import app.common.ui.CommonDialogFragment;
import app.common.ui.ConfirmDialogFragment;
import app.profile.MyProfileFragment;
import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Job 4, settings, reached by a signed-in user from the main tabs (my tab, its settings button): the page's
 * log-out row asks for confirmation and, once confirmed, ends the session on the stand-in server; the
 * video-save row opens its two-option dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SettingLogoutTest {
    private ActivityController<MainActivity> home;
    /**
     * The app's UserStore returned by signInApp; the log-out test reads the session state from it.
     */
    private UserStore store;
    private SettingFragment fragment;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        home = ServerTestSupport.startToMainTabs();
        // Sign-in happens after the tabs are up, so the screens already exist when the session
        // starts.
        store = ServerTestSupport.signInApp(ServerTestSupport.login("out@example.com"), true);
        Fragment tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        tabs.requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        // The tab switch is not finished right after the click, so waitFor polls until the my page
        // has a view before its settings button is tapped.
        ServerTestSupport.waitFor(() -> child(tabs, MyProfileFragment.class) != null);
        child(tabs, MyProfileFragment.class).requireView().findViewById(ResourceIds.fr_my_profile_setting).performClick();
        ServerTestSupport.waitFor(() -> child(tabs, SettingFragment.class) != null);
        fragment = child(tabs, SettingFragment.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        // the my page's calls still in flight answer while the screen is up, not in the next test
        ServerTestSupport.settle();
        // Screens are closed before the server stops, so nothing still open calls a server that is
        // gone.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // A fragment counts only once it has a view, so one still being created or already
            // torn down is skipped; null means no match.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void confirmedLogOutEndsTheSession() throws Exception {
        fragment.requireView().findViewById(R.id.fr_setting_log_out).performClick();
        // Idling the main looper runs the pending transaction that adds the confirm dialog as a
        // child of the settings page.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment dialog = child(fragment, ConfirmDialogFragment.class);
        assertNotNull(dialog);
        // nothing runs before the user confirms
        assertTrue(store.isLoggedIn());

        // The yes button starts the log-out; waitFor covers the round trip to the server before
        // the store reports logged out.
        dialog.requireView().findViewById(ResourceIds.fr_confirm_dialog_yes).performClick();
        ServerTestSupport.waitFor(() -> !store.isLoggedIn());
        assertFalse(store.isLoggedIn());
        // After log-out the store keeps a user key whose type is GUEST.
        assertEquals(UserRole.GUEST, store.getUserKey().getUserType());
    }

    @Test
    public void videoSaveRowOpensItsDialog() {
        fragment.requireView().findViewById(R.id.fr_setting_save_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its tag "setting_save_dialog" in the settings page's child
        // fragment manager.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("setting_save_dialog") instanceof CommonDialogFragment);
    }
}
