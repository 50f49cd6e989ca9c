/*
 * Closes the editor screen when content metadata is emitted by finishing the fragment's host
 * activity. The metadata value itself is ignored.
 */
package app.camera.editor;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import io.venti.data.content.ContentMeta;
import io.venti.presentation.editor.ContentEditorFragment;

public final class CloseOnMetaConsumer implements Consumer<ContentMeta> {
    public final ContentEditorFragment fragment;

    public CloseOnMetaConsumer(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ContentMeta contentMeta) {
        Activity activity = fragment.getActivity();
        // getActivity() is null when the fragment is not attached, and in that case the emission
        // is dropped.
        if (activity != null) {
            activity.finish();
        }
    }
}
