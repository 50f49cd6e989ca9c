/*
 * On every scroll of the gallery list, calls Y on the recycler view. Only when Y returns true does
 * it ask the view model to load more items, always of type VIDEO.
 */
package app.camera.editor;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final GalleryPickerFragment fragment;

    public VideoScrollListener(GalleryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            this.fragment.getViewModel().loadMore(MediaPickerType.VIDEO);
        }
    }
}
