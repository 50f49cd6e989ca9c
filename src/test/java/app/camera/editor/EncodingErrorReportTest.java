/*
 * Walks one camera recording through the new-post editor until its upload fails. It then checks
 * that confirming the error dialog makes exactly one report to ApiServer, and that the reported
 * path serves back the recording's own bytes. Each screen change is a click or a view model call
 * followed by an idle of the main looper. The current editor page is found with shown(activity).
 */
package app.camera.editor;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.openNewPostEditor;
import static app.ServerTestSupport.shown;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.common.ui.ConfirmDialogFragment;
import app.media.VideoItem;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.editor.ContentEditorActivity;
import io.venti.presentation.editor.ContentEditorFragment;
import io.venti.presentation.editor.MediaSourceBookFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import stubs.server.ApiServer;

/**
 * A new post whose video cannot be encoded: the recording goes through the effect editor into the content editor,
 * its upload fails (Robolectric has no MediaCodec or GL for the transcoder), the editor shows the encoding error
 * dialog, and its confirm uploads the recording and reports its upload path to the monitor API
 * (POST api/v1/monitor/error/video/encoding) on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class EncodingErrorReportTest {
    /**
     * Kept so that the reported path can be fetched from the server's base url at the end.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void confirmingTheEncodingErrorReportsTheUploadedVideosPath() throws Exception {
        // the recording as the camera leaves it: a 10 s mp4 whose bytes no decoder here can read
        byte[] bytes = new byte[4096];
        Arrays.fill(bytes, (byte) 7);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        Uri uri = Uri.fromFile(file);
        // The 10000 ms registered for this uri matches the VideoItem's duration below, so anything
        // reading the file through MediaMetadataRetriever sees the same length.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        VideoItem video = new VideoItem("clip.mp4", uri, file.getPath(), "video/mp4", 0L, 1280, 720, 10000L, 0, 0, bytes.length);
        ContentEditorActivity activity = openNewPostEditor();
        MediaSourceBookFragment book = (MediaSourceBookFragment) shown(activity);
        Bundle bundle = new Bundle();
        bundle.putParcelable("media_item", video);
        bundle.putSerializable("media_source", MediaSource.CAMERA);
        // The effect editor is opened through the source book's view model, with the item under
        // "media_item" and CAMERA under "media_source", the same keys GalleryPickerTest sees the
        // gallery fill.
        book.contentEditorViewModel.openFragment(MediaSourceBookFragment.EditorType.EFFECT_EDITOR, bundle);
        shadowOf(Looper.getMainLooper()).idle();
        ((TitleBar) activity.findViewById(R.id.fr_effect_editor_title_bar)).getRightTv().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContentEditorFragment editor = (ContentEditorFragment) shown(activity);

        activity.findViewById(R.id.fr_content_editor_upload).performClick();
        // A one-element array lets the polling lambda store the dialog it finds, since a lambda
        // can only capture effectively final locals.
        ConfirmDialogFragment[] dialog = new ConfirmDialogFragment[1];
        waitFor(() -> {
            for (Fragment shownNow : editor.getChildFragmentManager().getFragments()) {
                if (shownNow instanceof ConfirmDialogFragment) {
                    dialog[0] = (ConfirmDialogFragment) shownNow;
                }
            }
            return dialog[0] != null;
        });
        // The failure is held in the view model and nothing has been reported yet: the report
        // waits for the dialog's confirm.
        assertTrue(editor.getContentEditorViewModel().errorLiveData.getValue() != null);
        assertTrue(ApiServer.videoErrors().isEmpty());
        dialog[0].getDialog().findViewById(app.ResourceIds.fr_confirm_dialog_yes).performClick();
        // the report's answer turns the view model's loading state on
        waitFor(() -> Boolean.TRUE.equals(editor.getContentEditorViewModel().loadingState.getValue()));

        // one report, whose path is the upload of the recording itself
        List<String> reported = ApiServer.videoErrors();
        assertEquals(1, reported.size());
        // The path ends with the recording's file name, and fetching it from the server returns
        // exactly the 4096 bytes written at the start.
        assertTrue(reported.get(0).endsWith("/clip.mp4"));
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(server.url + reported.get(0)).build()).execute().body().bytes();
        assertArrayEquals(bytes, stored);
    }
}
