package io.venti.presentation.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.account.UserRole;
import app.camera.editor.CommunityChooserDialogFragment;
import app.constant.LoginType;
import app.event.content.ContentEndType;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.data.user.AuthToken;

import java.io.IOException;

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
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The community chooser of a new post, opened from a community the writer has not joined: the editor loads the
 * choose list (the writer's own community) and the launch community's info, the chooser offers the launch
 * community first with a join button, and joining it (POST api/v1/community/join) selects it for the post.
 * The effect and YouTube editors that lead to this screen are not in the build yet, so the test takes their
 * last step itself: the navigation to the content editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentEditorChooserTest {
    private ApiServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private JsonObject login(String email) throws IOException {
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        return post(null, "api/v1/user/login", "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
    }

    private static String token(JsonObject login) {
        return login.getAsJsonObject("authToken").get("token").getAsString();
    }

    private long createCommunity(String token, String name) throws IOException {
        return post(token, "api/v1/community", "{\"communityName\":\"" + name + "\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
    }

    private JsonObject post(String token, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private JsonObject get(String token, String path) throws IOException {
        Request request = new Request.Builder().url(server.url + "/" + path).header("Authorization", "Bearer " + token).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLaunchCommunityIsOfferedFirstAndJoiningItSelectsItForThePost() throws Exception {
        long boats = createCommunity(token(login("founder@example.com")), "Boats");
        JsonObject writer = login("writer@example.com");
        String writerToken = token(writer);
        createCommunity(writerToken, "Trains");
        ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get().saveLogin(writer.get("userId").getAsLong(),
                new AuthToken(writerToken, "refresh"), UserRole.USER.code, true, LoginType.EMAIL);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentEditorActivity.class)
                .putExtra("creation_mode", true)
                .putExtra("community_id", boats)
                .putExtra("key_referrer_channel", ContentEndType.OTHERS);
        ContentEditorActivity activity = Robolectric.buildActivity(ContentEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Navigation.findNavController(activity, R.id.activity_content_nav_host).navigate(R.id.action_editor_source_content);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_nav_host);
        ContentEditorFragment editor = (ContentEditorFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> editor.getContentEditorViewModel().pendingCommunity != null && editor.getContentEditorViewModel().joinedCommunities != null);

        activity.findViewById(R.id.fr_content_editor_community_chooser_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommunityChooserDialogFragment chooser = editor.previewController;
        assertEquals("Boats", chooser.nowItems.get(0).communityMeta.getCommunityName());
        assertEquals("Trains", chooser.joinedItems.get(0).communityMeta.getCommunityName());
        RecyclerView list = chooser.getDialog().findViewById(ResourceIds.fr_community_chooser_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // rows: the "now" title, Boats, the "joined" title, Trains; only Boats can be joined
        assertEquals(4, list.getAdapter().getItemCount());
        View boatsJoin = list.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.vh_community_chooser_join);
        assertEquals(View.VISIBLE, boatsJoin.getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(ResourceIds.vh_community_chooser_join).getVisibility());

        boatsJoin.performClick();
        TextView chosen = activity.findViewById(ResourceIds.fr_content_editor_community_chooser_name);
        waitFor(() -> "Boats".contentEquals(chosen.getText()));

        assertEquals("Boats", chosen.getText().toString());
        assertEquals(boats, editor.getContentEditorViewModel().getSelectedCommunityId());
        assertNotNull(editor.getContentEditorViewModel().joinedCommunities);
        assertEquals(2, editor.getContentEditorViewModel().joinedCommunities.size());
        assertTrue(get(writerToken, "api/v1/community/info?communityId=" + boats).getAsJsonObject("community").get("joined").getAsBoolean());
    }
}
