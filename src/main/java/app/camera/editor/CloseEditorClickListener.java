/*
 * Finishes the activity hosting the gallery picker fragment on any click. requireActivity throws
 * if the fragment is detached.
 */
package app.camera.editor;

import android.view.View;

public final class CloseEditorClickListener implements View.OnClickListener {
    public final GalleryPickerFragment fragment;

    public CloseEditorClickListener(GalleryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().finish();
    }
}
