/*
 * Reaches the nickname screen the way a first sign-in does. The server and the app are started up
 * to the main tabs, and a new e-mail account signs in through the login sheet using the code the
 * server mailed. The SettingNameActivity this launches is then opened as the screen under test.
 * The tests type a name and read back three things: the validity label, whether Done is clickable,
 * and the UserStore's nickname. The file's own waitFor polls the main looper, because the name
 * check and the save finish asynchronously.
 */
package app.profile.nickname;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.ServerTestSupport;
import app.account.UserStore;
import app.entercode.EmailLoginFragment;
import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.setting.SettingNameActivity;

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
 * Job 4, a new user chooses a nickname: SettingNameActivity, as a new user's e-mail login from the write tab's
 * login sheet opens it, checks the name with the stand-in server while typing, then saves it and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SettingNameTest {
    /**
     * The main-tab controller, kept for the whole test so the signed-in app stays up.
     */
    private ActivityController<MainActivity> home;
    private UserStore store;
    private ActivityController<SettingNameActivity> screen;
    private SettingNameActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        home = ServerTestSupport.startToMainTabs();
        // The UserStore comes from the app's component, the same one the screen saves through, so
        // a saved nickname can be read back.
        store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        Fragment tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        EmailLoginFragment page = ServerTestSupport.emailPage(ServerTestSupport.openLoginSheet(tabs));
        ServerTestSupport.askCode(page, "new@example.com");
        // The code is read from the server's mail for that address, the one the app just asked
        // for.
        ServerTestSupport.sendCode(page, ApiServer.mailedCode("new@example.com"));
        // The login sheet is removed only once the code is accepted, and only then is the name
        // screen's intent expected.
        ServerTestSupport.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("loginFragment") == null);
        // The name screen's intent is read from the application's shadow, not from the home
        // activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingNameActivity.class.getName(), started.getComponent().getClassName());
        screen = open(SettingNameActivity.class, started);
        activity = screen.get();
    }

    @After
    public void tearDown() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, idling the main looper each round; it returns
     * quietly on timeout, so every test asserts after it.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void verifiedNicknameIsSavedAndTheScreenCloses() throws Exception {
        ((EditText) view(ResourceIds.fr_setting_name_edit)).setText("Mina");
        // Done turns clickable only once the server accepts the name, and the validity label then
        // shows nickname_ok.
        waitFor(() -> view(ResourceIds.fr_setting_name_edit_done).isClickable());
        assertEquals(activity.getString(R.string.nickname_ok),
                ((TextView) view(ResourceIds.fr_setting_name_edit_validity)).getText().toString());

        view(ResourceIds.fr_setting_name_edit_done).performClick();
        // Finishing comes after the save, so by then the store is expected to hold "Mina".
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("Mina", store.getNickname());
    }

    @Test
    public void nameTheServerRefusesKeepsDoneDisabled() throws Exception {
        ((EditText) view(ResourceIds.fr_setting_name_edit)).setText("a");
        // Any validity text means the server's answer for "a" has been shown, so Done is expected
        // to have stayed unclickable by then.
        waitFor(() -> ((TextView) view(ResourceIds.fr_setting_name_edit_validity)).length() > 0);
        assertFalse(view(ResourceIds.fr_setting_name_edit_done).isClickable());
        assertFalse(activity.isFinishing());
    }

    // Turning the screen rebuilds it around the name page it restores, not around a second one.
    @Test
    public void aRecreatedScreenKeepsOneNamePage() {
        screen.recreate();
        // Idling lets the recreated activity restore and attach its fragments before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> "settingnamefragment".equals(f.getTag())).count());
    }
}
