/*
 * On a click, replaces the picker view model's items with a new empty list and then finishes the
 * host activity. requireActivity throws if the fragment is no longer attached.
 */
package app.camera.editor;

import android.view.View;

import java.util.ArrayList;

public final class ClearMediaClickListener implements View.OnClickListener {
    public final MediaPickerFragment fragment;

    public ClearMediaClickListener(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MediaPickerViewModel viewModel = this.fragment.getViewModel();
        viewModel.setItems(new ArrayList());
        this.fragment.requireActivity().finish();
    }
}
