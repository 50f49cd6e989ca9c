package io.venti.presentation.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ResourceIds;
import app.account.UserRole;
import app.account.UserStore;
import app.constant.LoginType;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.user.AuthToken;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    private ApiServer server;
    private String token;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        call("POST", "api/v1/user/login/generate/code", "{\"email\":\"me@venti.test\"}");
        JsonObject login = call("POST", "api/v1/user/login",
                "{\"email\":\"me@venti.test\",\"loginCode\":\"" + ApiServer.mailedCode("me@venti.test") + "\"}");
        token = login.getAsJsonObject("authToken").get("token").getAsString();
        UserStore store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        store.saveLogin(login.get("userId").getAsLong(), new AuthToken(token, "refresh"), UserRole.USER.code, true, LoginType.EMAIL);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void turningOneSwitchOffSavesItAndTheOthersStay() throws Exception {
        ActivityController<PushSettingActivity> controller = Robolectric.buildActivity(PushSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class)).setup();
        PushSettingItemView newFollower = controller.get().findViewById(ResourceIds.fr_push_setting_new_follower);
        waitFor(newFollower::getCurrentSwitchValue);
        assertTrue(newFollower.getCurrentSwitchValue());

        newFollower.findViewById(ResourceIds.layout_push_setting_switch).performClick();
        waitFor(() -> !setting().get("newFollowerPush").getAsBoolean());

        JsonObject saved = setting();
        assertFalse(saved.get("newFollowerPush").getAsBoolean());
        assertTrue(saved.get("followingUserNewContentPush").getAsBoolean());
        assertTrue(saved.get("responseVotePush").getAsBoolean());
        controller.pause().stop().destroy();
    }

    private JsonObject setting() {
        try {
            return call("GET", "api/v1/setting/push", null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private JsonObject call(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url + "/" + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
