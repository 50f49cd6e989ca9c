/*
 * Updates the camera screen for each elapsed-time tick. It writes a seconds-and-tenths label to
 * the duration view and sets the progress bar's fill, then redraws the bar.
 */
package app.camera.editor;

import android.widget.TextView;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.editor.CameraProgressView;

public final class CameraDurationConsumer<T> implements Consumer<Long> {
    public final CameraFragment fragment;

    public CameraDurationConsumer(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long elapsed) {
        TextView durationView = (TextView) fragment.findCachedView(ResourceIds.fr_camera_duration);
        Intrinsics.checkExpressionValueIsNotNull(durationView, "fr_camera_duration");
        // The two strings are whole seconds and the tenths digit, combined with the "%s.%s"
        // pattern. For example, an elapsed value of 12345 gives "12" and "3".
        k3.d.b.a.a.U(new Object[]{String.valueOf(elapsed.longValue() / 1000), String.valueOf(elapsed.longValue() / 100 % 10)}, 2,
                "%s.%s", "java.lang.String.format(format, *args)", durationView);
        CameraProgressView progressView = (CameraProgressView) fragment.findCachedView(ResourceIds.fr_camera_progress);
        // share of the one-minute recording length
        float progress = (float) fragment.getElapsedMillis() / 60000L;
        CameraProgressView.ProgressBar2 progressBar = progressView.progressView;
        progressBar.progress = progress;
        progressBar.invalidate();
    }
}
