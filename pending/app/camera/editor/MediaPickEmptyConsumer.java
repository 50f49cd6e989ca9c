package app.camera.editor;

import android.app.Activity;

/**
 * Closes the activity only when at least one item is selected; with no selection the event is
 * ignored.
 */
public final class MediaPickEmptyConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final MediaPickerFragment fragment;

    public MediaPickEmptyConsumer(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        if (!this.fragment.getViewModel().getSelectedItems().isEmpty()) {
            Activity activity = this.fragment.r();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
