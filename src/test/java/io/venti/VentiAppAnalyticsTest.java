/*
 * Saves two logins on the app's UserStore and checks what reaches the analytics SDKs after the
 * main looper runs the app's reactions. After the first login it reads Amplitude's user id and
 * properties, and a user id key saved by the object reached through k3.i.b.q.d.a(). The second
 * login, with LoginType.NONE and user type 0, checks that the community properties are empty.
 */
package io.venti;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.account.UserStore;
import app.constant.LoginType;

import com.amplitude.api.Amplitude;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The app hands each user key to the analytics SDKs: Amplitude's user id and user properties, Crashlytics'
 * user id; a guest's community properties are cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class VentiAppAnalyticsTest {

    @After
    public void resetTracker() {
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void aSignInReachesAmplitudeAndCrashlyticsAndAGuestClearsItsCommunities() throws Exception {
        VentiApp app = (VentiApp) RuntimeEnvironment.getApplication();
        UserStore userStore = app.getAuthState();

        // The 1 passed here is the value expected later as user_type.
        userStore.saveLogin(42L, new io.venti.data.user.AuthToken("access", "refresh"), 1, false, LoginType.EMAIL);
        // The SDK updates run on the main looper, so it is idled before they are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", Amplitude.getInstance().userId);
        assertEquals("42", k3.i.b.q.d.a().a.g.savedKeys.get("user_id"));
        JSONObject properties = Amplitude.getInstance().userProperties;
        assertEquals(42L, properties.getLong("db_user_id"));
        assertEquals(1, properties.getInt("user_type"));

        // A second save with LoginType.NONE and type 0 is the guest case.
        userStore.saveLogin(7L, new io.venti.data.user.AuthToken("access", "refresh"), 0, false, LoginType.NONE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        properties = Amplitude.getInstance().userProperties;
        assertEquals("7", Amplitude.getInstance().userId);
        // The joined list is stored as a Java List, not a JSONArray, so it is cast before its size
        // is read.
        assertEquals(0, ((java.util.List<?>) properties.get("joined_community_list")).size());
        assertEquals(0, properties.getInt("total_community_joined"));
    }
}
