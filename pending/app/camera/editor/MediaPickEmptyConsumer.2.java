package app.camera.editor;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.paging.GenericListAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.common.widget.TitleBar;

import java.util.List;

/**
 * Shows the empty-state layout when the media list is empty and greys out the title bar's right
 * action. It then hands the list to the adapter.
 */
public final class MediaPickEmptyConsumer<T> implements Consumer<List> {
    public final MediaPickerFragment fragment;

    public MediaPickEmptyConsumer(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(List items) {
        Intrinsics.checkExpressionValueIsNotNull(items, "it");
        ViewGroup emptyLayout;
        if (items.isEmpty()) {
            emptyLayout = (ConstraintLayout) fragment.findCachedView(ResourceIds.fr_media_pick_empty_layout);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "fr_media_pick_empty_layout");
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps the layout's space, so
            // the list does not shift.
            emptyLayout.setVisibility(0);
            ((TitleBar) fragment.findCachedView(ResourceIds.fr_media_pick_title_bar)).getRightTv().setTextColor(1291845632);
        } else {
            emptyLayout = (ConstraintLayout) fragment.findCachedView(ResourceIds.fr_media_pick_empty_layout);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "fr_media_pick_empty_layout");
            emptyLayout.setVisibility(4);
            ((TitleBar) fragment.findCachedView(ResourceIds.fr_media_pick_title_bar)).getRightTv().setTextColor(-16777216);
        }
        GenericListAdapter mediaAdapter = fragment.mediaAdapter;
        // The adapter may not be created yet. The list is then dropped, not queued.
        if (mediaAdapter != null) {
            mediaAdapter.setItems(items);
        }
    }
}
