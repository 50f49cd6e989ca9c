/*
 * Runs the camera screen under Robolectric twice: once with storage, camera and microphone
 * granted, and once with CAMERA left out. It checks whether the screen ends up with the camera
 * fragment or with a dialog. Each test grants on the shadow application before opening the
 * activity, then idles the main looper so the posted fragment commit or dialog has shown before
 * the lookups.
 */
package io.venti.presentation.camera;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.camera.editor.CameraFragment;

import io.venti.VentiApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The camera screen as the manifest starts it: with storage, camera and microphone granted it shows the
 * camera fragment over its whole content; a refused permission leaves it empty with a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CameraActivityTest {

    /**
     * Runs after every test, including a failed one, so an activity left open or the static
     * tracker cannot leak into the next test.
     */
    @After
    public void tearDown() {
        closeOpened();
        // The tracker is held in a static field, so it is reset here; otherwise the next test
        // would start with this test's instance.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void grantedPermissionsOpenTheCameraFragment() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = open(CameraActivity.class, null).get();
        // The fragment transaction and the dialog are posted to the main looper, so without this
        // idle the lookups below would find neither yet.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("cameraFragment");
        assertNotNull(fragment);
        assertSame(CameraFragment.class, fragment.getClass());
        // Besides being added, the camera fragment must be the manager's primary navigation
        // fragment, so back-stack pops go to it first.
        assertSame(fragment, activity.getSupportFragmentManager().getPrimaryNavigationFragment());
        // With every permission granted, no dialog of any kind may have been shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedPermissionShowsTheDialogAndNoCamera() {
        // CAMERA is the one permission left out, so it is the one that is refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = open(CameraActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("cameraFragment"));
        assertNotNull(ShadowDialog.getLatestDialog());
        // assertSame on the class means only a plain android.app.AlertDialog passes, not a
        // subclass or another dialog type.
        assertSame(AlertDialog.class, ShadowDialog.getLatestDialog().getClass());
    }
}
