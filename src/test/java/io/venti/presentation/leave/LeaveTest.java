/*
 * Checks that leaving the service needs the box checked and a confirmation, and that a confirmed
 * leave ends both the server account and the stored session. setUp logs a user in on the server,
 * keeps the token for a later direct call, starts the main tabs, signs the app in and follows the
 * settings leave row to the LeaveActivity it starts. confirmDialog idles first and then looks for
 * the dialog among the activity's fragments.
 */
package io.venti.presentation.leave;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.openSettings;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ResourceIds;
import app.account.UserStore;
import app.common.ui.ConfirmDialogFragment;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 6, leave the service, as a signed-in user reaches it (settings' leave row): LeaveActivity's checkbox and
 * confirm dialog delete the account on the stand-in server and clear the stored session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class LeaveTest {
    private UserStore store;
    private String userToken;
    private ActivityController<MainActivity> home;
    private LeaveActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // The login's JSON gives the token, which is kept to call the server directly after the
        // account is gone.
        JsonObject login = login("bye@example.com");
        userToken = token(login);
        home = startToMainTabs();
        // The app is signed in only after the main tabs are up; the returned store is what the
        // tests check for the session.
        store = signInApp(login, true);
        openSettings(home).requireView().findViewById(io.venti.R.id.fr_setting_leave).performClick();
        // The intent fired by the leave row; open builds LeaveActivity from it, as settings would.
        Intent leave = shadowOf(home.get()).getNextStartedActivity();
        activity = open(LeaveActivity.class, leave).get();
    }

    @After
    public void tearDown() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private ConfirmDialogFragment confirmDialog() {
        // The idle commits any dialog a click has just shown, before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) f;
            }
        }
        // Null means no confirmation dialog was shown.
        return null;
    }

    @Test
    public void confirmedLeaveDeletesTheAccountAndClearsTheSession() throws Exception {
        activity.findViewById(ResourceIds.activity_leave_check_box).performClick();
        activity.findViewById(ResourceIds.activity_leave_confirm_btn).performClick();
        ConfirmDialogFragment dialog = confirmDialog();
        assertNotNull(dialog);
        // The confirm callback is invoked directly rather than through the dialog's button.
        dialog.onConfirm.invoke();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertFalse(store.isLoggedIn());
        // The left account's token no longer works on the server.
        String my = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(ApiServer.HOST_PROPERTY) + "/api/v2/user/my")
                .header("Authorization", "Bearer " + userToken).build()).execute().body().string();
        // Any answer without code 0 counts as refused.
        assertFalse(my.contains("\"code\":0"));
    }

    @Test
    public void confirmStaysClosedUntilTheBoxIsChecked() {
        // Without the box checked the confirm button opens no dialog and the session stays.
        activity.findViewById(ResourceIds.activity_leave_confirm_btn).performClick();
        assertTrue(confirmDialog() == null);
        assertTrue(store.isLoggedIn());
    }
}
