package io.venti.presentation.editor;

import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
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
import app.camera.editor.CommunityChooserDialogFragment;
import app.event.content.ContentEndType;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;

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
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void theLaunchCommunityIsOfferedFirstAndJoiningItSelectsItForThePost() throws Exception {
        long boats = createCommunity(token(login("founder@example.com")), "Boats");
        JsonObject writer = login("writer@example.com");
        String writerToken = token(writer);
        createCommunity(writerToken, "Trains");
        signInApp(writer, true);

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
