/*
 * Typed paging item for a community's empty card, identified and compared by its
 * ContentCommunityViewMeta.
 */
package app.content.page;

import app.paging.TypedItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paging item for the empty card a content book shows when its community has no content.
 */
public final class ContentPageEmptyItem implements TypedItem {
    public final ContentCommunityViewMeta viewMeta;

    public ContentPageEmptyItem(ContentCommunityViewMeta viewMeta) {
        this.viewMeta = viewMeta;
    }

    @Override
    public Enum getType() {
        return PageType.EMPTY;
    }

    /** As for the join card, the meta's hash widened to long. */
    @Override
    public long getItemId() {
        // Equal metas give equal ids, so a rebuilt list with an equal meta keeps the card's id,
        // while a change to any field the meta hashes gives a new one.
        return viewMeta.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ContentPageEmptyItem && Intrinsics.areEqual(viewMeta, ((ContentPageEmptyItem) o).viewMeta));
    }

    @Override
    public int hashCode() {
        return viewMeta != null ? viewMeta.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ContentPageEmptyItem(viewMeta=").append(viewMeta).append(")").toString();
    }
}
