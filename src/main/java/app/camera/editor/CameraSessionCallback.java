/*
 * Receives camera2 capture-session results for a CameraFragment: success hands the session to the
 * fragment and starts preview, failure shows a toast.
 */
package app.camera.editor;

import android.hardware.camera2.CameraCaptureSession;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraFragment fragment;

    public CameraSessionCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // A null session throws through checkParameterIsNotNull before the fragment is touched.
        if (cameraCaptureSession == null) {
            Intrinsics.checkParameterIsNotNull(null, "session");
            throw null;
        }
        // getActivity() is null once the fragment is detached, so the toast is skipped then.
        if (this.fragment.getActivity() != null) {
            this.fragment.showToast("Failed");
        }
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        if (cameraCaptureSession == null) {
            Intrinsics.checkParameterIsNotNull(null, "session");
            throw null;
        }
        this.fragment.setCaptureSession(cameraCaptureSession);
        this.fragment.startPreview();
    }
}
