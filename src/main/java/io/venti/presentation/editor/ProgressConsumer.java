/*
 * RxJava consumer that writes each update's progress as percent text into the editor fragment's
 * progress view.
 */
package io.venti.presentation.editor;

import android.widget.TextView;

import app.camera.editor.ProgressUpdate;

import io.reactivex.functions.Consumer;
import io.venti.R;

/**
 * Shows on the content editor's upload overlay how far the current publish step (video, GIF, upload) is.
 */
public final class ProgressConsumer implements Consumer<ProgressUpdate> {
    public final ContentEditorFragment fragment;

    public ProgressConsumer(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProgressUpdate update) {
        // A null view skips the update, so updates that arrive once the view is no longer found
        // are dropped.
        TextView progress = (TextView) fragment.findCachedView(R.id.fr_content_editor_progress);
        if (progress != null) {
            // The value is shown as given, with no clamping: progress 42 shows "42%".
            progress.setText(update.progress + "%");
        }
    }
}
