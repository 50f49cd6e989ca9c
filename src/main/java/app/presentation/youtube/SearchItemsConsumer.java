/*
 * Receives each new result list, shows or hides the title bar's left icon based on that list, and
 * then passes the list to the fragment's adapter.
 */
package app.presentation.youtube;

import android.widget.ImageView;

import app.ResourceIds;
import app.paging.EnumItemAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchItemsConsumer<T> implements Consumer {
    public final YoutubeSearchFragment fragment;

    @Override
    public void accept(Object value) {
        List items = (List) value;
        ImageView titlebarLeft = (ImageView) this.fragment.findCachedView(ResourceIds.fr_youtube_search_titlebar_left);
        Intrinsics.checkExpressionValueIsNotNull(titlebarLeft, "fr_youtube_search_titlebar_left");
        Intrinsics.checkExpressionValueIsNotNull(items, "items");
        // 0 is VISIBLE and 4 is INVISIBLE: the icon shows only when the first item is a
        // YoutubeSearchItem, and an empty list gives null, which hides it.
        titlebarLeft.setVisibility(kotlin.collections.CollectionsKt.firstOrNull(items) instanceof YoutubeSearchItem ? 0 : 4);
        EnumItemAdapter adapter = this.fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.setItems(items);
    }

    public SearchItemsConsumer(YoutubeSearchFragment fragment) {
        this.fragment = fragment;
    }
}
