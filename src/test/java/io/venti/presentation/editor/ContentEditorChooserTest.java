/*
 * Walks a writer from a community they have not joined into the content editor and through the
 * community chooser, against the test API server. It works in this order. Two accounts create
 * Boats and Trains. The app signs in as the writer and opens Boats' upload button. The editor is
 * opened from the captured intent, and attachFirstPopularVideo attaches a YouTube video so the
 * post has media. The chooser dialog's rows are then laid out and checked. Clicking Boats' join
 * must both select Boats in the editor and join it on the server.
 */
package io.venti.presentation.editor;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.open;
import static app.community.ui.CommunityJoinTest.openCommunity;
import static app.community.ui.CommunityJoinTest.startForCommunityScreens;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.shown;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.sourceBook;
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
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.camera.editor.CommunityChooserDialogFragment;
import app.presentation.youtube.PlayerListener;
import app.presentation.youtube.YoutubeSearchFragment;

import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;
import io.venti.presentation.main.MainActivity;

import java.lang.reflect.Proxy;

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
 * The community chooser of a new post that a writer starts from a community they have not joined: the community
 * screen's upload button opens the editor for that community; with a video picked (a popular YouTube video,
 * attached in the YouTube editor) the content editor loads the choose list (the writer's own community) and the
 * launch community's info, the chooser offers the launch community first with a join button, and joining it
 * (POST api/v1/community/join) selects it for the post. YouTube's player page does not play here: the test reports
 * the video's duration in its place, as YoutubeImportTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentEditorChooserTest {
    /**
     * The server runs for every test, and the permissions the editor asks for are granted before
     * any screen opens, so it opens without a permission dialog.
     */
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Closes opened screens before stopping the server, then clears the static foreground
        // tracker.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void theLaunchCommunityIsOfferedFirstAndJoiningItSelectsItForThePost() throws Exception {
        // Boats is created by another account, so the writer starts out not joined to it.
        long boats = createCommunity(token(login("founder@example.com")), "Boats");
        JsonObject writer = login("writer@example.com");
        String writerToken = token(writer);
        // Trains is the writer's own community, so it is the only entry in the joined list.
        createCommunity(writerToken, "Trains");
        MainActivity main = startForCommunityScreens();
        signInApp(writer, true);

        // Boats as search opens it, then its upload button
        ActivityController<CommunityActivity> screen = openCommunity(main, boats, "Boats");
        CommunityActivity community = screen.get();
        community.findViewById(R.id.fr_community_upload_content).performClick();
        // A one-element array lets the polling lambda store the intent it finds.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(community).getNextStartedActivity()) != null);
        assertEquals(ContentEditorActivity.class.getName(), started[0].getComponent().getClassName());
        // The community screen is paused and stopped first, so the editor opened next is the one
        // in the foreground.
        screen.pause().stop();
        ContentEditorActivity activity = open(ContentEditorActivity.class, started[0]).get();
        shadowOf(Looper.getMainLooper()).idle();
        ContentEditorFragment editor = attachFirstPopularVideo(activity);
        // The chooser is opened only after both the launch community's info and the joined list
        // have loaded.
        waitFor(() -> editor.getContentEditorViewModel().pendingCommunity != null && editor.getContentEditorViewModel().joinedCommunities != null);
        activity.findViewById(R.id.fr_content_editor_community_chooser_layout).performClick();
        // The chooser dialog is created asynchronously, so the test waits for both the fragment
        // and its dialog.
        waitFor(() -> editor.previewController != null && editor.previewController.getDialog() != null);
        CommunityChooserDialogFragment chooser = editor.previewController;
        assertEquals("Boats", chooser.nowItems.get(0).communityMeta.getCommunityName());
        assertEquals("Trains", chooser.joinedItems.get(0).communityMeta.getCommunityName());
        RecyclerView list = chooser.getDialog().findViewById(ResourceIds.fr_community_chooser_rv);
        // Laying out the list creates the view holders that findViewHolderForAdapterPosition
        // reads.
        layout(list);
        // rows: the "now" title, Boats, the "joined" title, Trains; only Boats can be joined
        assertEquals(4, list.getAdapter().getItemCount());
        View boatsJoin = list.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.vh_community_chooser_join);
        assertEquals(View.VISIBLE, boatsJoin.getVisibility());
        // Trains is already joined, so its join button is gone.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(ResourceIds.vh_community_chooser_join).getVisibility());

        boatsJoin.performClick();
        TextView chosen = activity.findViewById(ResourceIds.fr_content_editor_community_chooser_name);
        // Joining goes through the server before the editor updates the chosen name, so the test
        // waits for the text.
        waitFor(() -> "Boats".contentEquals(chosen.getText()));

        assertEquals("Boats", chosen.getText().toString());
        assertEquals(boats, editor.getContentEditorViewModel().getSelectedCommunityId());
        assertNotNull(editor.getContentEditorViewModel().joinedCommunities);
        // After the join, the joined list holds both Trains and Boats.
        assertEquals(2, editor.getContentEditorViewModel().joinedCommunities.size());
        // The server itself must report the writer as joined to Boats.
        assertTrue(get(writerToken, "api/v1/community/info?communityId=" + boats).getAsJsonObject("community").get("joined").getAsBoolean());
    }

    /** The YouTube tab's first popular video, its duration reported as the player would, attached to the post. */
    private static ContentEditorFragment attachFirstPopularVideo(ContentEditorActivity activity) throws Exception {
        // Switches the media source book to its YouTube tab.
        activity.findViewById(ResourceIds.fr_media_source_youtube).performClick();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Scans the source book's pages for a YouTube search page with a view. A later match
            // overwrites an earlier one, and a page that does not match keeps the previous value.
            for (Fragment page : sourceBook(activity).getChildFragmentManager().getFragments()) {
                list[0] = page instanceof YoutubeSearchFragment && page.getView() != null
                        ? page.requireView().findViewById(ResourceIds.fr_youtube_search_rv) : list[0];
            }
            // The wait ends once the page's list has an adapter with at least one popular video.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        // the first row as the list binds it
        RecyclerView.Adapter adapter = list[0].getAdapter();
        // The first row is created and bound by hand, so its click listener is set without the
        // list having laid it out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list[0], adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        waitFor(() -> shown(activity) instanceof YoutubeEditorFragment);
        // A proxy player answers true to any boolean method and null to any other, since no real
        // player runs here.
        YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(), new Class<?>[]{YouTubePlayer.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        // Reports a 120 s duration as the player would; the attach button turns clickable only
        // after this.
        new PlayerListener((YoutubeEditorFragment) shown(activity)).onVideoDuration(player, 120f);
        TextView attach = activity.findViewById(R.id.fr_youtube_editor_attach);
        waitFor(attach::isClickable);
        attach.performClick();
        // Attaching returns to the content editor, which the helper hands back.
        waitFor(() -> shown(activity) instanceof ContentEditorFragment);
        return (ContentEditorFragment) shown(activity);
    }
}
