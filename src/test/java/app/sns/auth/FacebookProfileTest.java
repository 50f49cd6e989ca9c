/*
 * Tests Facebook sign-in from the login sheet that the write tab shows a guest. Before each test
 * RxJava's global error handler is swapped for one that collects into rxErrors, FacebookStandIn is
 * reset and the server starts; after each test all of this is undone in reverse. clickFacebook
 * opens the tabs, records the guest's discover list and clicks the sheet's Facebook button. The
 * success test compares that recorded list with the reloaded one by identity and then checks that
 * closing the home leaves no stray Rx error. The cancel test checks that nothing changed.
 */
package app.sns.auth;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.account.UserStore;
import app.constant.LoginType;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginDone;

import com.facebook.FacebookStandIn;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.setting.SettingNameActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * Facebook on the login sheet, opened as a guest from the write tab: the Facebook SDK stand-in answers as the
 * user chooses, the app reads the "me" answer (FacebookLoginCallback) and logs in to the stand-in server with
 * the Facebook id through UserApi.loginSocial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class FacebookProfileTest {
    /**
     * Set by clickFacebook and read by discoverList, so discoverList works only after
     * clickFacebook has started the tabs.
     */
    private ActivityController<MainActivity> home;
    /** The home's discover list as the guest saw it. */
    private Fragment guestList;
    /** Errors that reached RxJava's handler (a chain without onError); appHandler, the app's own, is put back after. */
    private final List<Throwable> rxErrors = Collections.synchronizedList(new ArrayList<>());
    private Consumer<? super Throwable> appHandler;

    @Before
    public void startServer() throws Exception {
        // The app's handler is saved before the collector replaces it, so stopServer can put it
        // back; the order of these two lines matters.
        appHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        // The SDK answer fields are static, so they are reset to keep a previous test's user or
        // choice from leaking into this one.
        FacebookStandIn.reset();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
        FacebookStandIn.reset();
        RxJavaPlugins.setErrorHandler(appHandler);
    }

    /** The login sheet the write tab shows a guest, its Facebook button clicked. */
    private LoginDialogFragment clickFacebook() throws Exception {
        home = startToMainTabs();
        Fragment main = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        // The discover list appears asynchronously, so the wait comes before it is recorded as the
        // guest's.
        waitFor(() -> discoverList() != null);
        guestList = discoverList();
        main.requireView().findViewById(ResourceIds.main_bottom_write_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a child of the main fragment, found by its "loginFragment" tag.
        LoginDialogFragment sheet = (LoginDialogFragment) main.getChildFragmentManager().findFragmentByTag("loginFragment");
        sheet.requireView().findViewById(ResourceIds.fr_login_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** The home page's discover list (ContentListFragment), once shown. */
    private Fragment discoverList() {
        // Walks the main fragment's pages to the HomeFragment and returns its "discoverFragment"
        // child, but only once it has a view; otherwise it returns null, which waitFor keeps
        // polling on.
        Fragment main = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof app.home.HomeFragment) {
                Fragment list = page.getChildFragmentManager().findFragmentByTag("discoverFragment");
                return list != null && list.getView() != null ? list : null;
            }
        }
        return null;
    }

    private static UserStore userStore() {
        return ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
    }

    @Test
    public void facebookOnTheLoginSheetSignsANewUserIn() throws Exception {
        // Set before the click, so the SDK's "me" answer carries this id, name and e-mail.
        FacebookStandIn.userId = "fb-77";
        FacebookStandIn.name = "Jun";
        FacebookStandIn.email = "jun@example.com";
        LoginDialogFragment sheet = clickFacebook();
        // The sheet's view model sets events only when the login finishes, so a non-null value
        // marks its end.
        waitFor(() -> sheet.loginViewModel.events.getValue() != null);

        // LoginDone is compared with equals against the expected type and flag.
        assertEquals(new LoginDone(LoginType.FACEBOOK, true), sheet.loginViewModel.events.getValue());
        assertTrue(userStore().isLoggedIn());
        assertEquals(LoginType.FACEBOOK, userStore().getLoginType());
        // a new user goes on to choose a name
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingNameActivity.class.getName(), next.getComponent().getClassName());

        // the home loads again for the user, a new discover list in place of the guest's; the user leaves at once,
        // before the lists' delayed (debounced) update has run: it finds their views gone and does nothing
        waitFor(() -> discoverList() != null && discoverList() != guestList);
        assertTrue(discoverList() != guestList);
        // Destroying the home right away puts its teardown ahead of the lists' delayed update.
        home.pause().stop().destroy();
        // The real-time sleep lets the debounce delay pass, and idling the looper runs whatever it
        // posted; an empty rxErrors then means that no chain reported an unhandled error.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), rxErrors);
    }

    @Test
    public void cancellingFacebookLeavesAGuest() throws Exception {
        FacebookStandIn.choice = FacebookStandIn.Choice.CANCEL;
        LoginDialogFragment sheet = clickFacebook();
        // longer than the sign-in's delay before it reports a login
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertNull(sheet.loginViewModel.events.getValue());
        assertFalse(userStore().isLoggedIn());
        assertEquals(LoginType.NONE, userStore().getLoginType());
        // The sheet stays added, so a cancel leaves the user on the login sheet.
        assertTrue(sheet.isAdded());
    }
}
