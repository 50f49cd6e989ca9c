package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.constant.LoginType;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session as UserStore keeps it in the rx-preferences file "login".
 */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {
    private UserStore store;
    private SharedPreferences file;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        file = context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    @Test
    public void guestSessionIsStoredAndReadBack() {
        store.saveLogin(7L, new AuthToken("guest-token", "guest-refresh"), UserRole.GUEST.code, false, LoginType.NONE);

        assertEquals("guest-token,guest-refresh", file.getString("authToken", null));
        assertEquals("7,0", file.getString("userKey", null));
        assertEquals(new AuthToken("guest-token", "guest-refresh"), store.getAuthToken());
        assertEquals("guest-token", store.observeAuthToken().blockingFirst().getToken());
        assertFalse(store.isLoggedIn());
    }

    @Test
    public void unknownUserTypeIsStoredAsGuest() {
        store.saveLogin(9L, new AuthToken("t", "r"), 42, false, LoginType.EMAIL);

        assertEquals(new UserKey(9L, UserRole.GUEST), store.getUserKey());
        assertEquals(LoginType.EMAIL, store.getLoginType());
    }

    @Test
    public void clearSessionDropsTheSessionButKeepsThePushToken() {
        store.saveLogin(3L, new AuthToken("t", "r"), UserRole.USER.code, false, LoginType.KAKAO_TALK);
        assertTrue(store.isLoggedIn());
        file.edit().putString("fcmToken", "push").commit();

        store.clearSession();

        assertFalse(file.contains("authToken"));
        assertFalse(file.contains("userKey"));
        assertEquals(AuthToken.EMPTY, store.getAuthToken());
        assertEquals("push", store.getFcmToken());
    }
}
