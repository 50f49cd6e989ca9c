/*
 * Drives a real recording cycle on the camera fragment: it opens the preview, taps record, lets
 * Robolectric's clock run, then taps again, saves or closes. After each step it checks the
 * fragment's state subject, its views and the content resolver's recorded statements. The helpers
 * build on each other. openCamera registers the cameras and waits for a capture session.
 * startRecording and recordAndPause tap and wait for the START or PAUSE state. The tests then act
 * on the save, close or rotate buttons. Recording state changes off the main thread, so every
 * check first polls with waitFor and then idles the main looper to run the fragment's observers.
 */
package io.venti.presentation.camera;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.camera.editor.CameraFragment;
import app.camera.editor.MediaSource;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.editor.CameraProgressView;
import io.venti.presentation.editor.MediaSourceBookFragment;

import java.time.Duration;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Recording with the camera screen as the manifest starts it: the preview opens on the device's back camera, a tap
 * on the record button starts a recording (under 2 s its time is not shown yet), and at 60 s the recording ends,
 * its clip goes to the gallery's Movies and the effect editor is opened on it; a tap while recording pauses it (save and
 * rotate show, the progress bar marks the pause), and save then refuses a recording under 2 s and ends a longer one;
 * the rotate button switches cameras. Robolectric has no camera, GL or
 * encoder: camera2 runs through Robolectric's camera shadows, the test plays the GL thread reporting the preview
 * surface's size, and the recorder is the stand-in in stubs/ (it writes no file). The fragment times the recording
 * by System.currentTimeMillis, so its package is instrumented to read Robolectric's clock, which the test advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class, instrumentedPackages = "app.camera.editor")
public class CameraRecordingTest {

    /**
     * Closes what open() started and clears the static foreground tracker, so the next test starts
     * from nothing.
     */
    @After
    public void tearDown() {
        closeOpened();
        app.format.ForegroundTracker.instance = null;
    }

    /**
     * Advances the main looper's clock in steps of at most 1000 ms, running what falls due within
     * each step before the next one. For example, 2500 ms runs as 1000, 1000 and 500.
     */
    private static void idleFor(long millis) {
        for (long done = 0; done < millis; done += 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(1000, millis - done)));
        }
    }

    /**
     * Builds one camera's characteristics: the given lens facing, a sensor at 90 degrees, and two
     * 16:9 output sizes (1280x720 and 1920x1080) for the fragment to pick from.
     */
    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(1920, 1080)).build());
        return characteristics;
    }

    /** The camera screen as the manifest starts it, its preview open on the device's back camera ("0"). */
    private static CameraFragment openCamera(CameraCharacteristics... more) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the device's back camera: 1280x720 video, 16:9 preview sizes, sensor mounted at 90 degrees
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // The back camera always gets id "0", which openCameraId and the rotate test compare
        // against.
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        // Extra cameras get ids "1", "2" and so on, in argument order, so the front camera passed
        // by the rotate test is "1".
        for (int i = 0; i < more.length; i++) {
            shadowOf(manager).addCamera(String.valueOf(i + 1), more[i]);
        }
        CameraActivity activity = open(CameraActivity.class, null).get();
        // Lets the activity add the fragment under the "cameraFragment" tag before it is looked up
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // frames come one per 16 ms of the looper's clock, as on a device (unpaced, a frame moves the clock on by the
        // time the test has taken so far, which the recording's timer would count)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        CameraFragment fragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentByTag("cameraFragment");
        // the GL thread reports the preview surface's size to the renderer; the preview opens on the back camera
        fragment.renderer.onSurfaceChanged(null, 1080, 1920);
        // The session opens through camera callbacks that this thread does not run, so the test
        // polls until it exists.
        waitFor(() -> fragment.getCaptureSession() != null);
        assertNotNull(fragment.getCaptureSession());
        assertFalse(fragment.isRecording());
        return fragment;
    }

    /** Waits for the recording state, then lets the fragment's observers of it run on the main thread. */
    private static void waitForState(CameraFragment fragment, CameraFragment.RecordState state) throws InterruptedException {
        // The state subject may be set off the main thread, so it is polled; the following idle
        // then delivers the change to the fragment's main-thread observers.
        waitFor(() -> fragment.stateSubject.getValue() == state);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the record button; the fragment counts taps less than 500 ms apart (in real time) once. */
    private static void tapRecord(CameraFragment fragment) throws InterruptedException {
        // Sleeping 600 ms of real time keeps two taps in a row (start, then pause) more than 500
        // ms apart, so the second is not dropped as a repeat.
        Thread.sleep(600);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched, with no ACTION_UP, so the button's reaction to the down
        // event alone is what counts as the tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0);
        fragment.requireView().findViewById(R.id.fr_camera_record).dispatchTouchEvent(down);
        // The event came from MotionEvent's pool, so it is recycled once dispatched.
        down.recycle();
    }

    private static void startRecording(CameraFragment fragment) throws Exception {
        tapRecord(fragment);
        // START is the state the first tap must reach before isRecording and the hidden buttons
        // are checked.
        waitForState(fragment, CameraFragment.RecordState.START);
        assertTrue(fragment.isRecording());
        // while it records, the save and rotate buttons are hidden
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById(R.id.fr_camera_save).getVisibility());
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById(R.id.fr_camera_rotate).getVisibility());
    }

    /** Records for the given time, then pauses it with a tap: save and rotate show, the progress bar marks the pause. */
    private static View recordAndPause(CameraFragment fragment, long millis) throws Exception {
        startRecording(fragment);
        idleFor(millis);
        tapRecord(fragment);
        // The second tap must move the state to PAUSE, not end the recording.
        waitForState(fragment, CameraFragment.RecordState.PAUSE);
        View view = fragment.requireView();
        assertEquals("pause", ((TextView) view.findViewById(R.id.fr_camera_dev_recording_status)).getText().toString());
        // The progress bar keeps one tick per pause, as a fraction of the 60 s limit.
        List<Float> ticks = ((CameraProgressView) view.findViewById(R.id.fr_camera_progress)).progressView.ticks;
        assertEquals(1, ticks.size());
        // For 2500 ms the tick is 2500 / 60000 ≈ 0.0417. The 0.005 tolerance allows about 300 ms
        // of drift from frame pacing and the looper steps.
        assertEquals(millis / 60000f, ticks.get(0), 0.005f);
        assertEquals(View.VISIBLE, view.findViewById(R.id.fr_camera_rotate).getVisibility());
        View save = view.findViewById(R.id.fr_camera_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        return save;
    }

    @Test
    public void aRecordingEndsAtSixtySecondsAndGoesToTheGallery() throws Exception {
        CameraFragment fragment = openCamera();
        CameraActivity activity = (CameraActivity) fragment.requireActivity();
        startRecording(fragment);

        TextView duration = activity.findViewById(R.id.fr_camera_duration);
        // After 1500 ms of clock, elapsed time must be at least 1400 ms, leaving 100 ms of slack.
        // The duration text still reads "0.0" because a recording under 2 s shows no time.
        idleFor(1500);
        assertTrue(fragment.getElapsedMillis() >= 1400);
        assertEquals("0.0", duration.getText().toString());
        // at 60 s the recording ends: its clip goes to the gallery's Movies and the effect editor opens on it
        idleFor(60000);
        waitForState(fragment, CameraFragment.RecordState.RESET);
        assertEquals(CameraFragment.RecordState.RESET, fragment.stateSubject.getValue());
        // Once the recording ends, the recorder reference is cleared.
        assertNull(fragment.videoRecorder);
        assertFalse(fragment.isRecording());
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        // Exactly one row is inserted, into the primary external volume's video collection, under
        // Movies, with an .mp4 display name.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("Movies", values.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
        assertTrue(values.getAsString(MediaStore.Video.Media.DISPLAY_NAME).endsWith(".mp4"));
        // The first update sets IS_PENDING to false, which makes the inserted clip visible in the
        // gallery.
        ContentValues published = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0).getContentValues();
        assertEquals(Boolean.FALSE, published.getAsBoolean(MediaStore.Video.Media.IS_PENDING));
        // The fragment asks the shared editor view model to open the effect editor, passing CAMERA
        // as the media source and the saved clip as the media item.
        Pair<MediaSourceBookFragment.EditorType, Bundle> opened = fragment.contentEditorViewModel.openFragmentLiveData.getValue();
        assertEquals(MediaSourceBookFragment.EditorType.EFFECT_EDITOR, opened.getFirst());
        assertEquals(MediaSource.CAMERA, opened.getSecond().getSerializable("media_source"));
        assertNotNull(opened.getSecond().getParcelable("media_item"));
    }

    @Test
    public void aPausedRecordingUnderTwoSecondsIsNotSaved() throws Exception {
        CameraFragment fragment = openCamera();
        // One second is under the 2 s minimum, so the save click must be refused.
        recordAndPause(fragment, 1000).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses a custom view, so its message is read from that view's text field rather
        // than from the toast's own text.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_common_text);
        assertEquals(fragment.getString(R.string.fail_2sec_video), message.getText().toString());
        // A refused save leaves the recording paused with its recorder kept, so it can still be
        // resumed.
        assertEquals(CameraFragment.RecordState.PAUSE, fragment.stateSubject.getValue());
        assertTrue(fragment.isRecording());
        assertNotNull(fragment.videoRecorder);
    }

    @Test
    public void aPausedRecordingOverTwoSecondsIsSavedAndOpensTheEditor() throws Exception {
        CameraFragment fragment = openCamera();
        // 2500 ms is over the 2 s minimum, so this save ends the recording and opens the editor.
        recordAndPause(fragment, 2500).performClick();
        waitForState(fragment, CameraFragment.RecordState.RESET);
        assertNull(fragment.videoRecorder);
        assertFalse(fragment.isRecording());
        assertEquals(MediaSourceBookFragment.EditorType.EFFECT_EDITOR,
                fragment.contentEditorViewModel.openFragmentLiveData.getValue().getFirst());
    }

    @Test
    public void theCloseButtonClosesTheCameraAndStopsARecordingFirst() throws Exception {
        CameraFragment fragment = openCamera();
        startRecording(fragment);
        // The close button is pressed one second into a recording, while it is still running.
        idleFor(1000);
        fragment.requireView().findViewById(R.id.fr_camera_close).performClick();
        // Stopping the recording runs before the activity finishes and not on the main thread, so
        // finishing is polled.
        waitFor(() -> fragment.requireActivity().isFinishing());
        assertEquals(CameraFragment.RecordState.EXIT, fragment.stateSubject.getValue());
        assertFalse(fragment.isRecording());
        assertTrue(fragment.requireActivity().isFinishing());
        // A recording stopped by close is discarded: no row is inserted into MediaStore.
        assertTrue(shadowOf(fragment.requireActivity().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void theCloseButtonClosesTheCameraAtOnceWhenNothingRecords() throws Exception {
        CameraFragment fragment = openCamera();
        fragment.requireView().findViewById(R.id.fr_camera_close).performClick();
        // Nothing has to stop first here, so one idle of the main looper is enough for finish to
        // happen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.requireActivity().isFinishing());
    }

    /** The id of the camera whose preview session is open, null while it reopens. */
    private static String openCameraId(CameraFragment fragment) {
        // Between closing one camera and opening the other, the capture session is null, so the id
        // is too.
        return fragment.getCaptureSession() == null ? null : fragment.getCaptureSession().getDevice().getId();
    }

    @Test
    public void theRotateButtonSwitchesBetweenTheBackAndFrontCameras() throws Exception {
        CameraFragment fragment = openCamera(camera(CameraCharacteristics.LENS_FACING_FRONT));
        View rotate = fragment.requireView().findViewById(R.id.fr_camera_rotate);
        rotate.performClick();
        // The first click moves the preview to the front camera, "1"; the wait ends only once the
        // new session is open.
        waitFor(() -> "1".equals(openCameraId(fragment)));
        // queryEvents on the camera view model holds the id of the camera that was asked for.
        assertEquals("1", fragment.getCameraViewModel().queryEvents.getValue());
        assertEquals("1", fragment.getCaptureSession().getDevice().getId());
        rotate.performClick();
        // A second click goes back to the back camera, "0".
        waitFor(() -> "0".equals(openCameraId(fragment)));
        assertEquals("0", fragment.getCaptureSession().getDevice().getId());
    }
}
