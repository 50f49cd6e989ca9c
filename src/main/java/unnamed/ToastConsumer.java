/*
 * Camera actions for CameraFragment chosen by kind. Kind 1 ends a recording: from two seconds on
 * it marks the state DONE and stops and drops the recorder, and below that it shows a custom toast
 * and leaves the recording state as it is. Kind 0 toggles the camera view model's query between
 * two values built from the group fields, falling back to the first selected entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.venti.camera.encoder.VideoRecorder;
import app.camera.editor.CameraFragment;
import app.camera.editor.CommunityViewModel;

import io.reactivex.functions.Consumer;

import io.venti.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToastConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ToastConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        String groupName;
        int i2 = this.kind;
        VideoRecorder videoRecorder;
        CameraFragment cameraFragment;
        TextView textView2;
        if (i2 != 0) {
            if (i2 == 1) {
                cameraFragment = (CameraFragment) this.target;
                // recordings shorter than two seconds are rejected with a toast
                if (cameraFragment.getElapsedMillis() >= ((long) 2000)) {
                    // DONE is dispatched before the recorder stops, and the field is cleared
                    // afterwards so a second call finds no recorder to stop; 2000 ms elapsed takes
                    // this branch, while 1999 ms shows the toast.
                    cameraFragment.stateSubject.dispatchValue(CameraFragment.RecordState.DONE);
                    videoRecorder = cameraFragment.videoRecorder;
                    if (videoRecorder != null) {
                        videoRecorder.stop();
                    }
                    cameraFragment.videoRecorder = null;
                } else {
                    String message = ((CameraFragment) this.target).getString(R.string.fail_2sec_video);
                    Context context = cameraFragment.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    // The toast uses its own inflated layout, whose text view gets the message;
                    // setView makes that layout the toast's content, and the toast is short with
                    // no offset.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026layout.toast_black, null)");
                    textView2 = (TextView) inflate.findViewById(R.id.toast_common_text);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "textView");
                    textView2.setText(message);
                    Toast toast = new Toast(context);
                    toast.setView(inflate);
                    toast.setDuration(0);
                    toast.setGravity(23, 0, 0);
                    toast.show();
                }
            } else {
                throw null;
            }
        } else {
            CommunityViewModel cameraViewModel = ((CameraFragment) this.target).getCameraViewModel();
            String str = cameraViewModel.groupId;
            if (str == null) {
                // first() throws on an empty list, so when groupId is null selectedNames must hold
                // at least one entry; the same holds for selectedIds when groupName is null.
                str = kotlin.collections.CollectionsKt.first(cameraViewModel.selectedNames);
            }
            String str2 = cameraViewModel.groupName;
            if (str2 == null) {
                str2 = kotlin.collections.CollectionsKt.first(cameraViewModel.selectedIds);
            }
            // The current value is read once, so both checks compare that original value: a match
            // with the second value switches to the first, a match with the first switches to the
            // second, and when both values are equal the second dispatch wins.
            groupName = (String) cameraViewModel.queryEvents.getValue();
            if (groupName != null) {
                if (Intrinsics.areEqual(groupName, str2)) {
                    cameraViewModel.queryEvents.dispatchValue(str);
                }
                if (Intrinsics.areEqual(groupName, str)) {
                    cameraViewModel.queryEvents.dispatchValue(str2);
                }
            }
        }
    }
}
