/*
 * Carries out one of two camera-cancel choices, picked by the integer code given at construction,
 * each time invoke runs. Code 0 passes RESET to stateSubject.o and stops the recorder if one
 * exists. Code 1 either finishes the activity or passes EXIT and stops the recorder. In both
 * branches the owner is cast to CameraCancelDialogHandler to reach the camera fragment, and any
 * other code throws a NullPointerException.
 */
package app.camera.editor;

import android.app.Activity;

import app.recorder.VideoRecorder;

public final class CameraCancelAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final int action;
    public final Object owner;

    public CameraCancelAction(int action, Object owner) {
        super(0);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        if (i == 0) {
            CameraFragment cameraFragment = ((CameraCancelDialogHandler) this.owner).fragment;
            cameraFragment.stateSubject.o(CameraFragment.RecordState.RESET);
            VideoRecorder videoRecorder = cameraFragment.recordingSession;
            if (videoRecorder != null) {
                videoRecorder.stop();
            }
            return d6.m.a;
        } else if (i == 1) {
            CameraFragment cameraFragment = ((CameraCancelDialogHandler) this.owner).fragment;
            // The activity is finished at once when there is nothing to stop: stateSubject.d()
            // gives RESET or null, or no recorder session exists. Otherwise EXIT is passed before
            // the recorder is stopped.
            if (cameraFragment.stateSubject.d() == CameraFragment.RecordState.RESET || cameraFragment.stateSubject.d() == null || cameraFragment.recordingSession == null) {
                Activity activity = cameraFragment.r();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                cameraFragment.stateSubject.o(CameraFragment.RecordState.EXIT);
                VideoRecorder videoRecorder = cameraFragment.recordingSession;
                if (videoRecorder != null) {
                    videoRecorder.stop();
                }
            }
            return d6.m.a;
        } else {
            throw null;
        }
    }
}
