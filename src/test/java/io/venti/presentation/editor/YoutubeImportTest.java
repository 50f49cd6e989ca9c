/*
 * Imports a YouTube video into a new post, going from the source book's YouTube tab through the
 * YouTube editor and the content editor to a published post. openFirstPopularVideo does the shared
 * part: it opens the tab, waits for the popular list, then binds and taps its first row by hand.
 * The test then reports the duration in the player's place through PlayerListener, drags the trim
 * with EffectEditorTest.dragStartThumb, attaches, chooses a community, writes a text and uploads.
 * Finally it reads the created post back from the server and checks its type, video id, text,
 * community and trim in seconds. A second test checks that closing the editor only drops the trim
 * after the writer confirms.
 */
package io.venti.presentation.editor;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.shown;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.openNewPostEditor;
import static app.ServerTestSupport.sourceBook;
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
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.camera.editor.YoutubeSource;
import app.content.ContentType;
import app.contentend.ContentEndMeta;
import app.event.content.ContentEndType;
import app.presentation.youtube.PlayerListener;
import app.presentation.youtube.YoutubeSearchFragment;

import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;
import video.transcode.effect.EffectKey;
import video.transcode.effect.TimeRangeEffect;

/**
 * Importing a YouTube video into a new post, as the writer opens the screens from the app's start (the write
 * button): the YouTube tab of the source book lists the popular videos (the YouTube stand-in), a tap opens the
 * YouTube editor on that video, and once the player has reported the duration and the video's size has come in,
 * attach stores the trim and opens the content editor with the video as its media item; with a community chosen and
 * a text written, upload creates the YouTube post on the stand-in server (the video by its id and the trim, nothing
 * transcoded). The player itself is YouTube's WebView page, which does not play here: the test reports the duration
 * in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class YoutubeImportTest {
    @Before
    public void setUp() throws Exception {
        // No handle is kept; tearDown stops the server through the static stop.
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Same order as in the other editor tests: close the screens, stop the server, then clear
        // the process-wide tracker for the next test's Application.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }


    /** Opens a new post's editor, goes to the YouTube tab and taps the first popular video. */
    private ContentEditorActivity openFirstPopularVideo() throws Exception {
        ContentEditorActivity activity = openNewPostEditor();
        MediaSourceBookFragment book = sourceBook(activity);

        // the YouTube tab: its page loads the popular list
        activity.findViewById(ResourceIds.fr_media_source_youtube).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        YoutubeSearchFragment search = null;
        // The loop keeps the last YoutubeSearchFragment among the book's children; if there is
        // none, the next line fails with a NullPointerException.
        for (Fragment page : book.getChildFragmentManager().getFragments()) {
            if (page instanceof YoutubeSearchFragment) {
                search = (YoutubeSearchFragment) page;
            }
        }
        RecyclerView list = search.requireView().findViewById(ResourceIds.fr_youtube_search_rv);
        // Waits until the popular list has an adapter with at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the first row as the list binds it
        RecyclerView.Adapter adapter = list.getAdapter();
        // The list is never laid out here, so no row view exists; the test creates and binds a
        // holder for position 0 itself, so the click runs the same listener binding would attach.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPopularVideoIsPickedTrimmedAttachedAndPublishedWithItsTrim() throws Exception {
        ContentEditorActivity activity = openFirstPopularVideo();
        YoutubeEditorFragment editor = (YoutubeEditorFragment) shown(activity);
        // The first popular item becomes the editor's video.
        assertEquals("yt-video-1", YoutubeEditorFragment.getYoutubeItem(editor).videoId);
        assertEquals("Cat plays piano", ((TextView) activity.findViewById(R.id.fr_youtube_editor_title)).getText().toString());

        // the player reports a two-minute video: the trim range is at most the first 60 s
        new PlayerListener(editor).onVideoDuration(new StandInPlayer(), 120f);
        TextView attach = activity.findViewById(R.id.fr_youtube_editor_attach);
        // Attach becomes clickable only once both the duration and the video's size are known.
        waitFor(attach::isClickable);
        // 480 by 270 is a 16:9 size (480 / 270 = 16 / 9).
        assertEquals(480, YoutubeEditorFragment.getYoutubeItem(editor).videoWidth);
        assertEquals(270, YoutubeEditorFragment.getYoutubeItem(editor).videoHeight);

        // at most the first 60 s; the start thumb dragged to the middle of the bar
        DurationRangeSeekBar bar = activity.findViewById(R.id.fr_youtube_editor_range_seek_bar);
        assertEquals(0L, bar.getStartTimeMills());
        assertEquals(60000L, bar.getEndTimeMills());
        // The helper is package-private in EffectEditorTest; both tests share this package.
        EffectEditorTest.dragStartThumb(bar, 500f);
        long start = bar.getStartTimeMills();
        long end = bar.getEndTimeMills();
        // Dragging to the middle moves the start at least one second from zero.
        assertTrue(start >= 1000L);

        // Attach stores the trim and opens the content editor with the video.
        attach.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ContentEditorFragment contentEditor = (ContentEditorFragment) shown(activity);
        // The trim read from the content editor's view model equals what the bar showed.
        TimeRangeEffect trim = (TimeRangeEffect) contentEditor.getContentEditorViewModel().appliedEffects.get(EffectKey.TRIM);
        assertEquals(start, trim.startMillis);
        assertEquals(end, trim.endMillis);
        YoutubeSource media = contentEditor.requireArguments().getParcelable("media_item");
        assertEquals("yt-video-1", media.youtubeItem.videoId);
        // A YouTube item shows the YouTube preview, and the source travels as YOUTUBE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fr_content_editor_preview_youtube).getVisibility());
        assertTrue(contentEditor.requireArguments().getSerializable("media_source") == app.camera.editor.MediaSource.YOUTUBE);

        // the writer's community from the chooser (the "joined" title, then Boats), a text, upload
        waitFor(() -> contentEditor.getContentEditorViewModel().joinedCommunities != null);
        activity.findViewById(R.id.fr_content_editor_community_chooser_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // joinedItems starts with Boats, but in the chooser position 0 is the "joined" title row,
        // so Boats is the row at position 1.
        assertEquals("Boats", contentEditor.previewController.joinedItems.get(0).communityMeta.getCommunityName());
        RecyclerView rows = contentEditor.previewController.getDialog().findViewById(ResourceIds.fr_community_chooser_rv);
        // Laying the list out creates the row holders that findViewHolderForAdapterPosition looks
        // up.
        layout(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.vh_community_chooser_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ContentEditorWriter) activity.findViewById(R.id.fr_content_editor_writer)).setText("a cat at the piano");
        activity.findViewById(R.id.fr_content_editor_upload).performClick();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand back the intent it found.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);

        // the post opens; the server holds it as a YouTube post of that video in Boats, with the text and the trim
        long contentId = ((ContentEndMeta) opened[0].getParcelableExtra("key_content_end_meta")).ids.get(0);
        // The post is read back with a different user's token, and replySize=0 asks for no
        // replies.
        JsonObject content = get(token(login("reader@example.com")), "api/v1/content/info?contentId=" + contentId + "&replySize=0")
                .getAsJsonObject("content");
        assertEquals(ContentType.YOUTUBE.value, content.get("contentType").getAsInt());
        assertEquals("yt-video-1", content.get("videoPath").getAsString());
        assertEquals("a cat at the piano", content.get("description").getAsString());
        assertEquals(contentEditor.getContentEditorViewModel().getSelectedCommunityId(), content.get("communityId").getAsLong());
        JsonObject youtube = content.getAsJsonObject("youtubeContentInfo");
        // The server stores whole seconds, so the trim is compared after integer division; for
        // example 30500 ms becomes 30.
        assertEquals(start / 1000, youtube.get("startSeconds").getAsLong());
        assertEquals(end / 1000, youtube.get("endSeconds").getAsLong());
        // After publishing, the editor activity is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheYoutubeEditorAfterConfirmingDropsTheTrimAndReturnsToTheSources() throws Exception {
        ContentEditorActivity activity = openFirstPopularVideo();
        YoutubeEditorFragment editor = (YoutubeEditorFragment) shown(activity);
        // The trim is seeded so that there is something for the close to drop.
        editor.getContentEditorViewModel().appliedEffects.put(EffectKey.TRIM, new TimeRangeEffect(1000L, 9000L));

        activity.findViewById(R.id.fr_youtube_editor_titlebar_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.common.ui.ConfirmDialogFragment confirm = null;
        for (Fragment shownNow : editor.getParentFragmentManager().getFragments()) {
            if (shownNow instanceof app.common.ui.ConfirmDialogFragment) {
                confirm = (app.common.ui.ConfirmDialogFragment) shownNow;
            }
        }
        // nothing is dropped before the writer confirms
        assertEquals(1, editor.getContentEditorViewModel().appliedEffects.size());
        confirm.getDialog().findViewById(ResourceIds.fr_confirm_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming empties appliedEffects, hides the YouTube editor in the view model and
        // returns to the source book.
        assertTrue(editor.getContentEditorViewModel().appliedEffects.isEmpty());
        assertEquals(Boolean.FALSE, editor.getContentEditorViewModel().fragmentVisibility.get(app.camera.editor.EditorFragmentType.YOUTUBE_EDITOR));
        assertTrue(shown(activity) instanceof MediaSourceBookFragment);
    }

    /** The YouTube player's page as far as the editor drives it: here it only takes seeks. */
    private static final class StandInPlayer implements YouTubePlayer {
        /**
         * Every command is a no-op, so seeks and playback calls from the editor have no effect.
         */
        @Override public void loadVideo(String videoId, float startSeconds) { }
        @Override public void cueVideo(String videoId, float startSeconds) { }
        @Override public void play() { }
        @Override public void pause() { }
        @Override public void mute() { }
        @Override public void unMute() { }
        @Override public void setVolume(int volume) { }
        @Override public void seekTo(float time) { }
        @Override public void setPlaybackRate(PlayerConstants.PlaybackRate rate) { }
        /**
         * Reports listeners as added or removed without keeping them, so no player event ever
         * reaches a listener through this object.
         */
        @Override public boolean addListener(YouTubePlayerListener listener) { return true; }
        @Override public boolean removeListener(YouTubePlayerListener listener) { return true; }
    }
}
