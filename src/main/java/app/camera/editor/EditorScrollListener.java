/*
 * On each scroll of the media picker's list, calls Y on the recycler view. Only when Y returns
 * true does it ask the view model to load the next page for the fragment's picker type.
 */
package app.camera.editor;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorScrollListener extends RecyclerView.OnScrollListener {
    public final MediaPickerFragment fragment;

    public EditorScrollListener(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            this.fragment.getViewModel().loadNextPage(this.fragment.getPickerType());
        }
    }
}
