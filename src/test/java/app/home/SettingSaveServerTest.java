/*
 * Runs the settings page against ApiServer and checks both the value the server stores and what
 * the page shows. Before each test, RxJava's global error handler is replaced with one that
 * collects into rxErrors. A chain that ends without onError then leaves evidence the test can
 * assert on. choose opens the video-save dialog and taps the row named by a string resource.
 * allowSave reads the flag back from the server with the test's own token.
 */
package app.home;

import static app.ServerTestSupport.call;
import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.openSettings;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ServerTestSupport;
import app.common.ui.CommonDialogFragment;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The settings page's video-save row as a user reaches it (my tab, its settings button): choosing Off, then On,
 * sends PUT api/v1/setting/content/save through the page's view model (HomeViewModel2, from the app's graph),
 * the stand-in server stores each, and the row shows the value the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SettingSaveServerTest {
    private ActivityController<MainActivity> home;
    /**
     * Token of the same login the app is signed in with, used to read the server directly and to
     * change the nickname.
     */
    private String token;
    /** Errors that reached RxJava's handler (a chain without onError); appHandler, the app's own, is put back after. */
    private final List<Throwable> rxErrors = Collections.synchronizedList(new ArrayList<>());
    private Consumer<? super Throwable> appHandler;

    @Before
    public void startTheApp() throws Exception {
        // The current handler is saved first; RxJavaPlugins is global, so tearDown must put it
        // back or later tests would keep the collector.
        appHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        ApiServer.start();
        JsonObject login = login("settings-save@example.com");
        token = token(login);
        home = startToMainTabs();
        signInApp(login, true);
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
        // Restored last, after the screens are closed, so errors from closing still land in
        // rxErrors.
        RxJavaPlugins.setErrorHandler(appHandler);
    }

    @Test
    public void videoSaveTurnedOffThenOnIsSavedOnTheServer() throws Exception {
        SettingFragment settings = openSettings(home);
        TextView status = settings.requireView().findViewById(ResourceIds.layout_setting_save_item_status);

        // Each choice is checked twice: first the server's flag, then the row's text, which
        // changes only once the page has the server's answer.
        choose(settings, R.string.set_allow_video_download_off);
        waitFor(() -> !allowSave());
        assertFalse(allowSave());
        // contentEquals compares the resource string with the TextView's CharSequence without
        // needing a String.
        waitFor(() -> settings.getString(R.string.set_allow_video_download_off).contentEquals(status.getText()));
        assertEquals(settings.getString(R.string.set_allow_video_download_off), status.getText().toString());

        choose(settings, R.string.set_allow_video_download_on);
        waitFor(this::allowSave);
        assertTrue(allowSave());
        waitFor(() -> settings.getString(R.string.set_allow_video_download_on).contentEquals(status.getText()));
        assertEquals(settings.getString(R.string.set_allow_video_download_on), status.getText().toString());
    }

    /**
     * The user leaves the app with the settings page open over the my tab, and comes back after the nickname was
     * changed elsewhere: the my page shows it, and the page that was closed with the first screen, whose view is
     * gone, is not updated (it was, and threw on the main thread).
     */
    @Test
    public void aNicknameChangedWhileAwayShowsOnTheMyPageOpenedAgain() throws Exception {
        openSettings(home);
        // The whole activity goes through pause, stop and destroy with the settings page still
        // open, as when the user leaves; idling runs what that queues.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The nickname changes through the API directly, not through the app.
        call("PUT", token, "api/v1/user/nickname", "{\"nickname\":\"sailor\"}");

        // A new main activity is started and settings opened again, rebuilding the same screen
        // stack.
        home = startToMainTabs();
        openSettings(home);
        Fragment tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        // The last MyProfileFragment among the tabs' children supplies the title; myTitle is a
        // final copy so the lambda below can capture it.
        TextView title = null;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof app.profile.MyProfileFragment) {
                title = page.requireView().findViewById(ResourceIds.fr_my_profile_title);
            }
        }
        TextView myTitle = title;
        waitFor(() -> "sailor".contentEquals(myTitle.getText()));
        assertEquals("sailor", myTitle.getText().toString());
        // An empty list shows no Rx chain reported an error while the first screen was gone.
        assertEquals(Collections.emptyList(), rxErrors);
    }

    /** The video-save row's dialog, and in it the row of this name tapped. */
    private static void choose(SettingFragment settings, int name) {
        settings.requireView().findViewById(ResourceIds.fr_setting_save_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment dialog = (CommonDialogFragment) settings.getChildFragmentManager().findFragmentByTag("setting_save_dialog");
        RecyclerView rows = dialog.requireView().findViewById(ResourceIds.fr_common_dialog_rv);
        // The rows are laid out first; until then the RecyclerView has no child views to click.
        ServerTestSupport.layout(rows);
        // Index i in the dialog's items is used as the child index, which matches while every row
        // is laid out from position 0; each row whose name equals the string is clicked.
        for (int i = 0; i < dialog.items.size(); i++) {
            if (settings.getString(name).equals(dialog.items.get(i).name)) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The flag as the server keeps it (GET api/v2/user/my). */
    private boolean allowSave() {
        try {
            // The flag is read as contentAllowSave from the user's my response.
            return get(token, "api/v2/user/my").get("contentAllowSave").getAsBoolean();
        } catch (IOException e) {
            // The checked IOException is wrapped, so allowSave can be called inside the lambdas
            // given to waitFor.
            throw new IllegalStateException(e);
        }
    }
}
