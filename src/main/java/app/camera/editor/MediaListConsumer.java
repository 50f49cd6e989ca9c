/*
 * Updates the gallery picker for each new media list. An empty list shows the empty-state layout
 * and gives the title bar's right text one color. A non-empty list hides that layout and gives the
 * text another color. In both cases the list is then handed to the adapter. The layout is hidden
 * with INVISIBLE, not GONE, so it keeps its space.
 */
package app.camera.editor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.paging.GenericListAdapter;

import io.venti.presentation.common.widget.TitleBar;

import java.util.List;

public final class MediaListConsumer<T> implements io.reactivex.functions.Consumer<List<? extends SelectableMediaItem>> {
    public final GalleryPickerFragment fragment;

    public MediaListConsumer(GalleryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<? extends SelectableMediaItem> list) {
        List<? extends SelectableMediaItem> items = list;
        // A null list fails this check before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(items, "it");
        if (!items.isEmpty()) {
            ConstraintLayout emptyLayout = (ConstraintLayout) this.fragment.findCachedViewById(ResourceIds.fr_media_pick_empty_layout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "fr_media_pick_empty_layout");
            emptyLayout.setVisibility(View.INVISIBLE);
            TitleBar titleBar = (TitleBar) this.fragment.findCachedViewById(ResourceIds.fr_media_pick_title_bar);
            titleBar.getRightTv().setTextColor(-16777216);
        } else {
            ConstraintLayout emptyLayout = (ConstraintLayout) this.fragment.findCachedViewById(ResourceIds.fr_media_pick_empty_layout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "fr_media_pick_empty_layout");
            emptyLayout.setVisibility(View.VISIBLE);
            TitleBar titleBar = (TitleBar) this.fragment.findCachedViewById(ResourceIds.fr_media_pick_title_bar);
            titleBar.getRightTv().setTextColor(0x4d000000);
        }
        GenericListAdapter adapter = this.fragment.adapter;
        // If the adapter is still null, the list is not shown, even though the empty-state views
        // have already been updated.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
}
