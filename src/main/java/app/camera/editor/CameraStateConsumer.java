/*
 * Applies each recording state to the camera controls. It shows the state's label in the status
 * view, then plays or stops the record button and sets the save and rotate icons to visible (0) or
 * invisible (4). When a state ends a segment, it also adds a tick mark to the progress bar.
 */
package app.camera.editor;

import android.widget.ImageView;
import android.widget.TextView;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.editor.CameraProgressView;
import io.venti.presentation.editor.camera.CameraRecordButton;

public final class CameraStateConsumer<T> implements Consumer<CameraFragment.RecordState> {
    public final CameraFragment fragment;

    public CameraStateConsumer(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CameraFragment.RecordState state) {
        TextView statusView = (TextView) fragment.findCachedView(ResourceIds.fr_camera_dev_recording_status);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "fr_camera_dev_recording_status");
        statusView.setText(state.label);
        // The cases follow RecordState's declaration order, so reordering or inserting constants
        // changes which controls each state drives.
        switch (state.ordinal()) {
            case 0:
            // States 0 and 2 start the button and hide both save and rotate, which keeps them out
            // of reach during recording.
            case 2: {
                ((CameraRecordButton) fragment.findCachedView(ResourceIds.fr_camera_record)).play();
                ImageView saveView = (ImageView) fragment.findCachedView(ResourceIds.fr_camera_save);
                Intrinsics.checkExpressionValueIsNotNull(saveView, "fr_camera_save");
                saveView.setVisibility(4);
                ImageView rotateView = (ImageView) fragment.findCachedView(ResourceIds.fr_camera_rotate);
                Intrinsics.checkExpressionValueIsNotNull(rotateView, "fr_camera_rotate");
                rotateView.setVisibility(4);
                return;
            }
            // State 1 marks where the segment ended: it adds a tick at the current fraction of a
            // minute, for example 15000 ms adds 0.25, then redraws the bar, stops the button and
            // shows save and rotate.
            case 1: {
                CameraProgressView progressView = (CameraProgressView) fragment.findCachedView(ResourceIds.fr_camera_progress);
                float progress = (float) fragment.getElapsedMillis() / 60000L;
                CameraProgressView.ProgressBar2 progressBar = progressView.progressView;
                progressBar.ticks.add(Float.valueOf(progress));
                progressBar.invalidate();
                ((CameraRecordButton) fragment.findCachedView(ResourceIds.fr_camera_record)).stop();
                ImageView saveView = (ImageView) fragment.findCachedView(ResourceIds.fr_camera_save);
                Intrinsics.checkExpressionValueIsNotNull(saveView, "fr_camera_save");
                saveView.setVisibility(0);
                ImageView rotateView = (ImageView) fragment.findCachedView(ResourceIds.fr_camera_rotate);
                Intrinsics.checkExpressionValueIsNotNull(rotateView, "fr_camera_rotate");
                rotateView.setVisibility(0);
                return;
            }
            // State 3 stops the button and shows rotate but keeps save hidden.
            case 3: {
                ((CameraRecordButton) fragment.findCachedView(ResourceIds.fr_camera_record)).stop();
                ImageView rotateView = (ImageView) fragment.findCachedView(ResourceIds.fr_camera_rotate);
                Intrinsics.checkExpressionValueIsNotNull(rotateView, "fr_camera_rotate");
                rotateView.setVisibility(0);
                ImageView saveView = (ImageView) fragment.findCachedView(ResourceIds.fr_camera_save);
                Intrinsics.checkExpressionValueIsNotNull(saveView, "fr_camera_save");
                saveView.setVisibility(4);
                return;
            }
            // State 4 only stops the button and leaves both icons as they were.
            case 4:
                ((CameraRecordButton) fragment.findCachedView(ResourceIds.fr_camera_record)).stop();
                return;
            default:
                return;
        }
    }
}
