/*
 * Checks the push settings screen against the test server. The @Before sign-in starts the server
 * and keeps the access token that setting() later sends, so it must run first; @After closes the
 * opened activities, stops the server and clears the foreground tracker. The test opens the
 * screen, waits for the new-follower switch to load as on and clicks it off. It then polls the
 * server until that flag reads false, and checks that two other flags are still true.
 */
package io.venti.presentation.push;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ResourceIds;

import com.google.gson.JsonObject;

import io.venti.VentiApp;

import java.io.IOException;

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
 * Push settings as the settings screen opens them: the switches load from GET api/v1/setting/push, and one
 * switch turned off sends all six with PUT, each in its own place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class PushSettingScreenTest {
    /**
     * Token from the login response; setting() sends it, so its reads return the settings of the
     * user who signed in.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        ApiServer.start();
        JsonObject login = login("me@venti.test");
        token = token(login);
        signInApp(login, true);
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        // A static field, so without this the next test would start with the tracker this test
        // left behind.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void turningOneSwitchOffSavesItAndTheOthersStay() throws Exception {
        ActivityController<PushSettingActivity> controller = open(PushSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class));
        PushSettingItemView newFollower = controller.get().findViewById(ResourceIds.fr_push_setting_new_follower);
        // Polls until the switch reports on, which shows the loaded settings have reached the
        // view.
        waitFor(newFollower::getCurrentSwitchValue);
        assertTrue(newFollower.getCurrentSwitchValue());

        newFollower.findViewById(ResourceIds.layout_push_setting_switch).performClick();
        // The save happens asynchronously after the click, so the server is polled until the flag
        // flips instead of being read once.
        waitFor(() -> !setting().get("newFollowerPush").getAsBoolean());

        JsonObject saved = setting();
        assertFalse(saved.get("newFollowerPush").getAsBoolean());
        assertTrue(saved.get("followingUserNewContentPush").getAsBoolean());
        assertTrue(saved.get("responseVotePush").getAsBoolean());
        // Takes the activity through the rest of its lifecycle so it is torn down before @After
        // stops the server.
        controller.pause().stop().destroy();
    }

    /**
     * Reads the saved settings straight from the server. An IOException is rethrown unchecked, so
     * callers, including the waitFor lambda, need not declare it.
     */
    private JsonObject setting() {
        try {
            return get(token, "api/v1/setting/push");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
