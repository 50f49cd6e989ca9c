package app.camera.editor;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.ResourceIds;
import app.paging.GenericListAdapter;

import c.b.x.Consumer;

import d6.r.c.Intrinsics;

import io.venti.presentation.common.widget.TitleBar;

import java.util.List;

/**
 * Shows the empty-state layout when the media list is empty and greys out the title bar's right
 * action. It then hands the list to the adapter.
 * The event form, finishIfSelected (the first commit's MediaPickEmptyConsumer, whose `.2` piece this was),
 * closes the activity only when at least one item is selected; with no selection the event is ignored.
 */
public final class MediaPickEmptyConsumer<T> implements Consumer<List> {
    public final MediaPickerFragment fragment;

    public MediaPickEmptyConsumer(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    public final void finishIfSelected(Object obj) {
        if (!this.fragment.getViewModel().getSelectedItems().isEmpty()) {
            Activity activity = this.fragment.r();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void f(List items) {
        Intrinsics.b(items, "it");
        ViewGroup emptyLayout;
        if (items.isEmpty()) {
            emptyLayout = (ConstraintLayout) fragment.findCachedView(ResourceIds.fr_media_pick_empty_layout);
            Intrinsics.b(emptyLayout, "fr_media_pick_empty_layout");
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps the layout's space, so
            // the list does not shift.
            emptyLayout.setVisibility(0);
            ((TitleBar) fragment.findCachedView(ResourceIds.fr_media_pick_title_bar)).getRightTv().setTextColor(1291845632);
        } else {
            emptyLayout = (ConstraintLayout) fragment.findCachedView(ResourceIds.fr_media_pick_empty_layout);
            Intrinsics.b(emptyLayout, "fr_media_pick_empty_layout");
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
