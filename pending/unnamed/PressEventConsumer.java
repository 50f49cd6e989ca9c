/*
 * Handles each Long tick from a record-button press stream by driving the CameraFragment's
 * recording state, and never reads the tick value. The long-press kind starts recording when none
 * is running and otherwise resumes it. The one-press kind starts, resumes when paused, or pauses
 * when recording is live. Only the fragment's isRecording and isPaused flags choose the branch.
 */
package unnamed;

import app.camera.editor.CameraFragment;
import app.camera.recorder.Renderer;
import app.camera.recorder.VideoRecorder;

import c.b.x.Consumer;

// Record button presses; kind 0 is a long press, kind 1 a single press.
public final class PressEventConsumer<T> implements Consumer {
    public final int kind;
    public final Object fragment;

    public PressEventConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Long tick = (Long) obj;
                CameraFragment.TouchMode touchMode2 = CameraFragment.TouchMode.ONE_PRESS;
                // isRecording is checked before isPaused, so a fragment that is not recording
                // always starts, whatever isPaused holds.
                if (!((CameraFragment) this.fragment).isRecording) {
                    CameraFragment.startRecording((CameraFragment) this.fragment, touchMode2);
                    return;
                } else if (((CameraFragment) this.fragment).isPaused) {
                    CameraFragment.resumeRecording((CameraFragment) this.fragment, touchMode2);
                    return;
                } else {
                    // The pause sets isPaused and passes PAUSE to stateSubject before the
                    // renderers are touched. Both steps therefore happen even when
                    // recordingSession or either renderer is null.
                    CameraFragment cameraFragment = (CameraFragment) this.fragment;
                    cameraFragment.isPaused = true;
                    cameraFragment.stateSubject.o(CameraFragment.RecordState.PAUSE);
                    VideoRecorder videoRecorder = ((CameraFragment) this.fragment).recordingSession;
                    if (videoRecorder != null) {
                        Renderer renderer = videoRecorder.previewRenderer;
                        if (renderer != null) {
                            renderer.pause();
                        }
                        Renderer renderer2 = videoRecorder.recordRenderer;
                        if (renderer2 != null) {
                            renderer2.pause();
                        }
                    }
                    return;
                }
            } else {
                throw null;
            }
        } else {
            Long tick = (Long) obj;
            CameraFragment.TouchMode touchMode3 = CameraFragment.TouchMode.LONG_PRESS;
            // A long press never pauses: when recording is already on, it calls resumeRecording
            // even if the fragment is not paused.
            if (!((CameraFragment) this.fragment).isRecording) {
                CameraFragment.startRecording((CameraFragment) this.fragment, touchMode3);
                return;
            }
            CameraFragment.resumeRecording((CameraFragment) this.fragment, touchMode3);
        }
    }
}
