/*
 * Wraps one content meta as a typed paging item whose type marks a content page and whose item id
 * is the content id. Equality and hash delegate to the meta, so two items are equal exactly when
 * their metas are.
 */
package app.content.page;

import app.paging.TypedItem;
import io.venti.data.content.ContentMeta;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paging item for one content of the content book (ContentBookAdapter shows it as a ContentPageFragment).
 */
public final class ContentPageContentItem implements TypedItem {
    public final ContentMeta contentMeta;

    public ContentPageContentItem(ContentMeta contentMeta) {
        this.contentMeta = contentMeta;
    }

    @Override
    public Enum getType() {
        return PageType.CONTENT;
    }

    /** The content's id, so a page keeps its fragment while the list around it changes. */
    @Override
    public long getItemId() {
        return contentMeta.getContentId();
    }

    @Override
    public boolean equals(Object o) {
        // Intrinsics.areEqual counts two null metas as equal and otherwise calls the meta's
        // equals.
        return this == o || (o instanceof ContentPageContentItem && Intrinsics.areEqual(contentMeta, ((ContentPageContentItem) o).contentMeta));
    }

    @Override
    public int hashCode() {
        // A null meta hashes to 0, consistent with equals.
        return contentMeta != null ? contentMeta.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ContentPageContentItem(contentMeta=").append(contentMeta).append(")").toString();
    }
}
