/*
 * Drives the video effect editor through real screens and the publish view model: each test opens
 * a new post, has the source book open the effect editor on a two-minute recording, and then works
 * the range bar, mute, save, close or playback timer. openEffectEditor is the shared entry point.
 * It lets a test seed appliedEffects before the editor reads them, and it returns only once the
 * bar knows the 120000 ms duration. dragStartThumb lays out and draws the bar before touching it,
 * so the thumb has bounds to hit. TranscoderSpy records the skipAudio flag of every transcode and
 * then calls the real method. tearDown closes the screens, stops the server and clears the
 * process-wide foreground tracker, so tests do not leak into each other.
 */
package io.venti.presentation.editor;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.openNewPostEditor;
import static app.ServerTestSupport.shown;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.account.UserRole;
import app.camera.editor.MediaItemArgs;
import app.camera.editor.MediaSource;
import app.camera.editor.PublishViewModel;
import app.constant.LoginType;
import app.event.content.ContentEndType;
import app.media.VideoItem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.data.user.AuthToken;
import io.venti.presentation.common.widget.TitleBar;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import stubs.server.ApiServer;
import video.transcode.VideoTranscoder;
import video.transcode.effect.EffectKey;
import video.transcode.effect.EffectResult;
import video.transcode.effect.TimeRangeEffect;
import video.transcode.effect.VolumeEffect;

/**
 * Editing the effects of a recorded video, as the editor opens the screens: the source book hands a two-minute
 * video to the effect editor (as the camera does once a recording is saved), the editor reads its duration and
 * offers at most the first 60 s, the writer drags the start thumb and mutes the sound, and save stores the trim, the
 * crop and the mute in the publish view model and opens the content editor with the video, whose upload has the
 * transcoder drop the sound. Robolectric has no decoder: the duration comes from the metadata stand-in and the player
 * gets a file it cannot open; the transcode is followed as far as the transcoder, which needs the device's codecs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class EffectEditorTest {
    /**
     * Holds what ApiServer.start returned; tearDown stops the server through the static
     * ApiServer.stop instead.
     */
    private ApiServer server;
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Set by openEffectEditor and compared later with the uri the content editor receives, so it
     * is only meaningful after the editor has been opened.
     */
    private Uri uri;

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, so the screens' first calls have a server to reach.
        server = ApiServer.start();
        // Granted up front, so screens that check these permissions find them already held and
        // show no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so nothing still running calls a server that
        // is gone.
        closeOpened();
        ApiServer.stop();
        // The tracker is a single static per process, but Robolectric builds a new Application for
        // every test, so it is cleared here to let the next test register its own.
        app.format.ForegroundTracker.instance = null;
    }

    /**
     * Builds an event whose down time and event time are both now, with no meta state, and
     * dispatches it straight to the bar. The event is recycled afterwards because obtain takes it
     * from a shared pool.
     */
    private static void touch(DurationRangeSeekBar bar, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the start thumb of a 1000 px wide bar to x (the bar hit-tests against the thumbs it last drew). */
    static void dragStartThumb(DurationRangeSeekBar bar, float x) {
        // Gives the bar a 1000 px width, so x = 500 is its middle. Drawing is required because
        // startThumb only gets its bounds during draw; an undrawn bar would miss the touch.
        bar.layout(0, 0, 1000, 100);
        bar.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
        Rect thumb = bar.startThumb.getBounds();
        // Down at the thumb's centre grabs it; move and up then keep that same y, so the drag is
        // purely horizontal to x.
        touch(bar, MotionEvent.ACTION_DOWN, thumb.exactCenterX(), thumb.exactCenterY());
        touch(bar, MotionEvent.ACTION_MOVE, x, thumb.exactCenterY());
        touch(bar, MotionEvent.ACTION_UP, x, thumb.exactCenterY());
    }

    /**
     * Opens a new post's editor as a logged-in writer and has the source book open the effect editor on a recorded
     * video, as the camera does once the recording is saved; {@code before} sets up the publish view model first.
     */
    private ContentEditorActivity openEffectEditor(java.util.function.Consumer<PublishViewModel> before) throws Exception {
        // the recording as the camera leaves it: a two-minute 1280x720 mp4 (its bytes are not written: the player
        // only fails to open it, as there is no decoder here anyway)
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Only the path is used; the file is never written, so no real decoder could open it.
        uri = Uri.fromFile(file);
        // Registers a duration of 120000 ms for the data source built from this uri, so the
        // editor's metadata read returns two minutes.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "120000");
        // The size 1280x720 and the duration 120000 ms match the metadata registered above, so the
        // item and the retriever agree.
        VideoItem video = new VideoItem("clip.mp4", uri, file.getPath(), "video/mp4", 0L, 1280, 720, 120000L, 0, 0, 64);

        ContentEditorActivity activity = openNewPostEditor();
        // On a fresh post editor the shown fragment is the source book, which owns the view model
        // the editor will share.
        MediaSourceBookFragment book = (MediaSourceBookFragment) shown(activity);
        // Runs before the editor opens, so any effects seeded here are the ones the editor
        // restores when it starts.
        before.accept(book.contentEditorViewModel);
        Bundle bundle = new Bundle();
        // The editor reads its video from "media_item" and its origin from "media_source"; CAMERA
        // matches a freshly saved recording.
        bundle.putParcelable("media_item", video);
        bundle.putSerializable("media_source", MediaSource.CAMERA);
        book.contentEditorViewModel.openFragment(MediaSourceBookFragment.EditorType.EFFECT_EDITOR, bundle);
        // Idling commits the fragment transaction that openFragment posted, so the editor's views
        // exist before the bar is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        DurationRangeSeekBar bar = activity.findViewById(R.id.fr_effect_editor_range_seek_bar);
        // The duration arrives asynchronously, so the test waits for it; asserting the same value
        // again makes the test fail here if the wait ended without it.
        waitFor(() -> bar.getTotalDurationMills() == 120000L);
        assertEquals(120000L, bar.getTotalDurationMills());
        return activity;
    }

    /** Notes what the publish step asks of the transcoder, then runs it (it fails here, for want of codecs and GL). */
    @Implements(value = VideoTranscoder.class, isInAndroidSdk = false)
    public static class TranscoderSpy {
        /**
         * Static, so it is shared by every spy instance and keeps entries across calls until
         * cleared. Copy-on-write lets the transcode add to it from another thread while the test
         * reads it.
         */
        static final List<Boolean> skipAudio = new CopyOnWriteArrayList<>();
        @RealObject
        VideoTranscoder transcoder;

        @Implementation
        protected EffectResult transcode() {
            // The flag is recorded before the real call, so it is kept even though the real
            // transcode fails here.
            skipAudio.add(transcoder.skipAudio);
            // The reflector's @Direct method calls the original transcode and bypasses this
            // shadow; calling transcoder.transcode() directly would come back into this method.
            return reflector(Transcode.class, transcoder).transcode();
        }

        /**
         * The interface through which reflector reaches the unshadowed VideoTranscoder.transcode.
         */
        @ForType(VideoTranscoder.class)
        interface Transcode {
            @Direct
            EffectResult transcode();
        }
    }

    /**
     * VideoTranscoder is not an Android class, so its package must be instrumented before a shadow
     * can replace its methods. The spy is installed for this test only.
     */
    @Test
    @Config(instrumentedPackages = "video.transcode", shadows = TranscoderSpy.class)
    public void aRecordedVideoIsTrimmedMutedAndSavedIntoANewPostWhoseUploadDropsTheSound() throws Exception {
        // Nothing is seeded, so the editor starts from the duration alone.
        ContentEditorActivity activity = openEffectEditor(publish -> { });
        EffectEditorFragment editor = (EffectEditorFragment) shown(activity);
        PublishViewModel publish = editor.getContentEditorViewModel();
        DurationRangeSeekBar bar = activity.findViewById(R.id.fr_effect_editor_range_seek_bar);
        // at most 60 s of the two minutes
        assertEquals(0L, bar.getStartTimeMills());
        // The range is capped at 60 s, so a 120000 ms video gives 0 to 60000 ms.
        assertEquals(60000L, bar.getEndTimeMills());

        // drag the start thumb to the middle of the bar
        dragStartThumb(bar, 500f);
        // The exact values depend on the bar's pixel-to-time math, so the test checks only that
        // the start moved and that the span still respects the 60 s cap.
        long start = bar.getStartTimeMills();
        long end = bar.getEndTimeMills();
        assertTrue(start > 0L);
        assertTrue(end - start <= 60000L);

        activity.findViewById(R.id.fr_effect_editor_mute).performClick();
        // The idle lets the mute click reach the player before its volume is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, editor.playbackController.player.getVolume(), 0f);

        ((TitleBar) activity.findViewById(R.id.fr_effect_editor_title_bar)).getRightTv().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Save copies the bar's range into the TRIM effect exactly as the bar reports it.
        TimeRangeEffect trim = (TimeRangeEffect) publish.appliedEffects.get(EffectKey.TRIM);
        assertEquals(start, trim.startMillis);
        assertEquals(end, trim.endMillis);
        // The CROP slot holds a VolumeEffect; it is not rotated because nothing was rotated in
        // this editor.
        VolumeEffect crop = (VolumeEffect) publish.appliedEffects.get(EffectKey.CROP);
        assertFalse(crop.rotated);
        // Save marks the publish view model as ready.
        assertEquals(Boolean.TRUE, publish.readyLiveData.getValue());
        ContentEditorFragment contentEditor = (ContentEditorFragment) shown(activity);
        MediaItemArgs media = contentEditor.requireArguments().getParcelable("media_item");
        // The content editor receives the same uri the recording was opened with, together with
        // the CAMERA source.
        assertEquals(uri, media.videoItem.getUri());
        assertTrue(contentEditor.requireArguments().getSerializable("media_source") == MediaSource.CAMERA);

        // Cleared so the list counts only transcodes started by this upload.
        TranscoderSpy.skipAudio.clear();
        activity.findViewById(R.id.fr_content_editor_upload).performClick();
        // With no codecs here the transcode fails, so an error value is the sign that the upload
        // reached the transcoder. One call with skipAudio true shows the mute was carried through.
        waitFor(() -> publish.errorLiveData.getValue() != null);
        assertEquals(java.util.Collections.singletonList(true), TranscoderSpy.skipAudio);
    }

    @Test
    public void reopeningTheEditorRestoresTheEarlierTrimAndRotation() throws Exception {
        ContentEditorActivity activity = openEffectEditor(publish -> {
            // A 45000 ms span (30000 to 75000 ms) is under the 60 s cap, so the bar can show it
            // unchanged.
            publish.appliedEffects.put(EffectKey.TRIM, new TimeRangeEffect(30000L, 75000L));
            publish.appliedEffects.put(EffectKey.CROP, new VolumeEffect(0f, 0f, true));
        });
        DurationRangeSeekBar bar = activity.findViewById(R.id.fr_effect_editor_range_seek_bar);
        // The bar shows the seeded range rather than the default 0 to 60000 ms, and the player
        // shows the seeded rotation.
        assertEquals(30000L, bar.getStartTimeMills());
        assertEquals(75000L, bar.getEndTimeMills());
        assertTrue(((EffectPlayerView) activity.findViewById(R.id.fr_effect_editor_player)).getRotated());
    }

    @Test
    public void playbackPastTheTrimEndLoopsBackToTheTrimStart() throws Exception {
        ContentEditorActivity activity = openEffectEditor(publish ->
                publish.appliedEffects.put(EffectKey.TRIM, new TimeRangeEffect(30000L, 75000L)));
        EffectEditorFragment editor = (EffectEditorFragment) shown(activity);

        // Position 80000 ms lies past the 75000 ms trim end.
        editor.playbackController.player.seekTo(80000L);
        // the editor's timer ticks every 100 ms
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        assertEquals(30000L, editor.playbackController.player.getCurrentPosition());
        assertEquals("00:30", ((android.widget.TextView) activity.findViewById(R.id.fr_effect_editor_player_duration)).getText().toString());
    }

    @Test
    public void aVideoWiderThanSixteenByNineIsShownAtSixteenByNine() throws Exception {
        ContentEditorActivity activity = openEffectEditor(publish -> { });
        EffectEditorFragment editor = (EffectEditorFragment) shown(activity);

        // the size the decoder reports for a 2560x1080 video (there is no decoder here)
        editor.playbackListener.onVideoSizeChanged(new com.google.android.exoplayer2.video.VideoSize(2560, 1080));
        shadowOf(Looper.getMainLooper()).idle();

        EffectPlayerView player = activity.findViewById(R.id.fr_effect_editor_player);
        assertEquals("16:9", ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) player.getLayoutParams()).dimensionRatio);
        assertEquals(2560, EffectEditorFragment.getVideoItem(editor).videoWidth);
        assertEquals(1080, EffectEditorFragment.getVideoItem(editor).videoHeight);
    }

    @Test
    public void closingTheEditorAfterConfirmingReleasesThePlayerAndReturnsToTheSources() throws Exception {
        ContentEditorActivity activity = openEffectEditor(publish -> { });
        EffectEditorFragment editor = (EffectEditorFragment) shown(activity);

        ((TitleBar) activity.findViewById(R.id.fr_effect_editor_title_bar)).getLeftClick().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.common.ui.ConfirmDialogFragment confirm = null;
        for (Fragment shownNow : editor.getParentFragmentManager().getFragments()) {
            if (shownNow instanceof app.common.ui.ConfirmDialogFragment) {
                confirm = (app.common.ui.ConfirmDialogFragment) shownNow;
            }
        }
        // nothing closes before the writer confirms
        assertTrue(shown(activity) instanceof EffectEditorFragment);
        assertTrue(editor.playbackController != null);
        // Confirming releases the controller, marks the effect editor as not visible in the view
        // model and returns to the source book.
        confirm.getDialog().findViewById(app.ResourceIds.fr_confirm_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.playbackController == null);
        assertEquals(Boolean.FALSE, editor.getContentEditorViewModel().fragmentVisibility.get(app.camera.editor.EditorFragmentType.EFFECT_EDITOR));
        assertTrue(shown(activity) instanceof MediaSourceBookFragment);
    }
}
