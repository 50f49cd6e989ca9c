/*
 * Saves a login whose type value the store does not recognise and checks that the stored key falls
 * back to the guest role, leaving the session logged out.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.constant.LoginType;
import io.venti.VentiApp;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's session store (VentiApp's UserStore): a user type the app does not know is kept as a guest's, so
 * such a session counts as logged out. (That an ended session keeps the push token is AuthTokenRecoveryTest's.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class UserStoreTest {

    /**
     * ForegroundTracker.instance is static and outlives each test's application, so it is cleared
     * after every test.
     */
    @After
    public void resetTracker() {
        // one foreground tracker per process (see MainActivityStartTest)
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void unknownUserTypeIsStoredAsGuest() {
        UserStore store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        store.saveLogin(9L, new AuthToken("t", "r"), 42, false, LoginType.EMAIL);

        // Only the user id and the role are checked: id 9 comes back as saved, and the role is
        // GUEST rather than anything the login implied.
        assertEquals(new UserKey(9L, UserRole.GUEST), store.getUserKey());
        assertFalse(store.isLoggedIn());
    }
}
