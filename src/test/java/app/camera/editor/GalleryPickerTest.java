/*
 * Runs the gallery tab over MediaPickerTest's content provider. Two video rows are served, and the
 * second grid item is tapped and confirmed. The effect editor shown next must receive that row's
 * uri, path and GALLERY source.
 */
package app.camera.editor;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.shown;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.openNewPostEditor;
import static app.ServerTestSupport.sourceBook;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.event.content.ContentEndType;
import app.media.VideoItem;
import app.presentation.editor.GalleryFragment;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.editor.ContentEditorActivity;
import io.venti.presentation.editor.EffectEditorFragment;
import io.venti.presentation.editor.MediaSourceBookFragment;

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
 * The content editor's gallery tab: the source book's gallery page lists the device's videos (a MediaStore
 * served by the media picker test's provider), the writer taps one and presses the title bar's action, and the
 * effect editor opens with that video, its source GALLERY.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class GalleryPickerTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the provider under the MediaStore authority, so the gallery's queries are
        // answered from MediaPickerTest.VIDEO_ROWS.
        Robolectric.setupContentProvider(MediaPickerTest.TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        closeOpened();
        // VIDEO_ROWS is a static list shared with MediaPickerTest, so it is emptied after each
        // test.
        MediaPickerTest.VIDEO_ROWS.clear();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }


    @Test
    public void aGalleryVideoIsPickedAndOpenedInTheEffectEditor() throws Exception {
        // _ID, DATA, DISPLAY_NAME, DATE_ADDED, MIME_TYPE, WIDTH, HEIGHT, SIZE
        MediaPickerTest.VIDEO_ROWS.add(new Object[]{12L, "/sdcard/DCIM/beach.mp4", "beach.mp4", 1200L, "video/mp4", 1280, 720, 9000L});
        MediaPickerTest.VIDEO_ROWS.add(new Object[]{11L, "/sdcard/DCIM/boat.mp4", "boat.mp4", 1100L, "video/mp4", 1280, 720, 8000L});
        ContentEditorActivity activity = openNewPostEditor();
        MediaSourceBookFragment book = sourceBook(activity);

        activity.findViewById(ResourceIds.fr_media_source_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = null;
        // The gallery page is found among the source book's child fragments; if several match, the
        // last one is kept.
        for (Fragment page : book.getChildFragmentManager().getFragments()) {
            if (page instanceof GalleryFragment) {
                gallery = (GalleryFragment) page;
            }
        }
        RecyclerView grid = gallery.requireView().findViewById(R.id.fr_media_pick_rv);
        // The grid fills asynchronously; waitFor returns even if the count never reaches two,
        // hence the assertion after it.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Laying out the grid creates its child views; the provider returns rows in the order
        // added, and item 1 is expected to be boat.mp4, row id 11.
        layout(grid);
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TitleBar) gallery.requireView().findViewById(R.id.fr_media_pick_title_bar)).getRightTv().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EffectEditorFragment editor = (EffectEditorFragment) shown(activity);
        VideoItem video = editor.requireArguments().getParcelable("media_item");
        // The expected uri is the video collection uri with the row's _ID, 11, appended; the DATA
        // path comes back separately as video.path.
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "11"), video.getUri());
        assertEquals("/sdcard/DCIM/boat.mp4", video.path);
        assertSame(MediaSource.GALLERY, editor.requireArguments().getSerializable("media_source"));
    }
}
