/*
 * Paged-list item for the join card. It always reports type PageType.JOIN and is identified by its
 * view meta, so equality, hash and item id all follow ContentCommunityViewMeta's value equality.
 */
package app.content.page;

import app.paging.TypedItem;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPageJoinItem implements TypedItem {
    public final ContentCommunityViewMeta viewMeta;

    public ContentPageJoinItem(ContentCommunityViewMeta viewMeta) {
        this.viewMeta = viewMeta;
    }

    @Override
    public Enum getType() {
        return PageType.JOIN;
    }

    @Override
    public long getItemId() {
        // The int hash is widened to a long. Two items with equal metas therefore share an id, and
        // a negative hash gives a negative id.
        return viewMeta.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContentPageJoinItem) {
                ContentPageJoinItem other = (ContentPageJoinItem) o;
                if (Intrinsics.areEqual(viewMeta, other.viewMeta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return viewMeta != null ? viewMeta.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ContentPageJoinItem(viewMeta=").append(viewMeta).append(")").toString();
    }
}
