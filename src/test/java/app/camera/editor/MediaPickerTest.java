/*
 * Tests MediaPickerActivity over a ContentProvider registered as the MediaStore authority, which
 * answers queries from two static row lists that each test fills before opening the picker. The
 * picker is opened either through the profile editor's photo option or directly by intent. Its
 * grid is laid out to a fixed size so child views exist, and the main looper is idled after each
 * tap. Results are read from the activity's shadow: whether it finished, its result code and the
 * picked item's extra.
 */
package app.camera.editor;

import static app.ServerTestSupport.closeOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ServerTestSupport;
import app.common.ui.CommonDialogFragment;
import app.media.ImageItem;
import app.media.VideoItem;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.editor.MediaPickerActivity;
import io.venti.presentation.user.UserProfileEditorActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.server.ApiServer;

/**
 * The media picker under the app: MediaPickerActivity as the profile editor's "select photo" opens it (images),
 * or by its intent for videos (no screen opens a video picker), over a MediaStore served by a test provider,
 * an item tapped once to pick it and again to return it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class MediaPickerTest {

    /** Rows the test MediaStore returns, in the projection's column order. */
    static final List<Object[]> IMAGE_ROWS = new ArrayList<>();
    /**
     * Video rows, also filled by GalleryPickerTest; tearDown empties both lists because they are
     * static and would otherwise carry over to the next test.
     */
    static final List<Object[]> VIDEO_ROWS = new ArrayList<>();

    /**
     * A ContentProvider that only serves queries; its write methods change nothing and return null
     * or 0.
     */
    public static final class TestMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns and each row is added by
            // position, so rows must follow the projection's order; selection, args and sortOrder
            // are ignored, so any filtering or ordering the tests see is the app's own.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only uris under the video collection get VIDEO_ROWS; every other uri, images
            // included, gets IMAGE_ROWS.
            boolean video = uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString());
            for (Object[] row : video ? VIDEO_ROWS : IMAGE_ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // With the io scheduler replaced by trampoline, work the picker schedules on io runs at
        // once on the calling thread, so the grid is already filled after a looper idle and needs
        // no waitFor.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        ApiServer.start();
    }

    @After
    public void tearDown() {
        closeOpened();
        IMAGE_ROWS.clear();
        VIDEO_ROWS.clear();
        // Restores RxJava's default schedulers so the trampoline does not leak into later tests.
        RxJavaPlugins.reset();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    /** _ID, DATA, DISPLAY_NAME, DATE_ADDED, MIME_TYPE, WIDTH, HEIGHT, SIZE */
    private static Object[] row(long id, String name, String mimeType, long date, long size) {
        // For example, row(3, "new.jpg", "image/jpeg", 300, 1000) gives {3,
        // "/sdcard/DCIM/new.jpg", "new.jpg", 300, "image/jpeg", 1080, 1920, 1000}; width and
        // height are always 1080 and 1920.
        return new Object[]{id, "/sdcard/DCIM/" + name, name, date, mimeType, 1080, 1920, size};
    }

    private static Activity open(MediaPickerType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class);
        intent.putExtra("key_picker_type", type);
        return open(intent);
    }

    /** The picker as a signed-in user opens it: the profile editor's photo, then "select photo". */
    private static Activity openFromProfileEditor() throws Exception {
        ServerTestSupport.signInApp(ServerTestSupport.login("me@venti.test"), true);
        Activity editor = ServerTestSupport.open(UserProfileEditorActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserProfileEditorActivity.class).putExtra("key_referrer_channel", app.referrer.ProfileTabReferrer.MYPAGE)).get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(ResourceIds.fr_user_profile_editor_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = ((UserProfileEditorActivity) editor).getSupportFragmentManager().findFragmentByTag("userProfileEditorFragment");
        // The photo options appear as the "setting_save_dialog" child of the profile editor's
        // fragment; its first row starts the picker for a result.
        CommonDialogFragment options = (CommonDialogFragment) screen.getChildFragmentManager().findFragmentByTag("setting_save_dialog");
        RecyclerView rows = options.requireView().findViewById(ResourceIds.fr_common_dialog_rv);
        ServerTestSupport.layout(rows);
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        return open(picker.intent);
    }

    private static Activity open(Intent intent) {
        Activity activity = ServerTestSupport.open(MediaPickerActivity.class, intent).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView grid(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.fr_media_pick_rv);
        // Measured and laid out again on every call so the RecyclerView creates child views for
        // its current items; without this, getChildAt returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void tap(Activity activity, int position) {
        grid(activity).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedImageIsReturnedAndGifsAreNotListed() throws Exception {
        IMAGE_ROWS.add(row(3, "new.jpg", "image/jpeg", 300, 1000));
        IMAGE_ROWS.add(row(2, "anim.gif", "image/gif", 200, 1000));
        IMAGE_ROWS.add(row(1, "old.png", "image/png", 100, 2000));
        Activity activity = openFromProfileEditor();

        // Three rows are served but the gif is not listed, which leaves new.jpg at position 0 and
        // old.png at position 1.
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        tap(activity, 1);
        // The first tap only selects; a second tap on the same item returns it.
        assertFalse(activity.isFinishing());
        tap(activity, 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ImageItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("key_media_picked_item");
        assertEquals("/sdcard/DCIM/old.png", picked.path);
        // The returned uri is the image collection uri with the row's _ID appended, built by
        // imageUri for the comparison.
        assertEquals(imageUri(1), picked.getUri());
    }

    @Test
    public void imageOver5MbIsRefused() throws Exception {
        // 5 * 1024 * 1024 + 1 is 5,242,881 bytes, one byte over the limit.
        IMAGE_ROWS.add(row(1, "big.jpg", "image/jpeg", 100, 5 * 1024 * 1024 + 1));
        Activity activity = openFromProfileEditor();

        tap(activity, 0);
        tap(activity, 0);

        assertFalse(activity.isFinishing());
        // A refusal shows a toast, sets no result and leaves the picker open.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void videoPickerListsMp4OnlyAndReturnsTheVideo() {
        VIDEO_ROWS.add(row(7, "clip.mp4", "video/mp4", 700, 9000));
        VIDEO_ROWS.add(row(8, "clip.mkv", "video/x-matroska", 800, 9000));
        Uri clip = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7");
        // The duration is registered for the uri built from row id 7; the rows have no duration
        // column, so 4200 can only come from this metadata.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clip),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        Activity activity = open(MediaPickerType.Video);

        assertEquals(1, grid(activity).getAdapter().getItemCount());
        tap(activity, 0);
        tap(activity, 0);

        VideoItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("key_media_picked_item");
        assertEquals(4200L, picked.duration);
        assertEquals(clip, picked.getUri());
    }

    @Test
    public void doneReturnsThePickedVideo() {
        VIDEO_ROWS.add(row(7, "clip.mp4", "video/mp4", 700, 9000));
        Activity activity = open(MediaPickerType.Video);

        tap(activity, 0);
        ((io.venti.presentation.common.widget.TitleBar) activity.findViewById(R.id.fr_media_pick_title_bar)).getRightTv().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        VideoItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("key_media_picked_item");
        assertEquals("/sdcard/DCIM/clip.mp4", picked.path);
    }

    private static Uri imageUri(long id) {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }
}
