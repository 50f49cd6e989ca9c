/*
 * Wraps a YoutubeItem as a typed list entry of kind POPULAR. Equality, hash and item id all come
 * from the wrapped item, and the constructor rejects a null item.
 */
package app.presentation.youtube;

import app.paging.TypedItem;
import kotlin.jvm.internal.Intrinsics;

public final class PopularYoutubeItem implements TypedItem {
    public final YoutubeItem youtubeItem;

    public PopularYoutubeItem(YoutubeItem youtubeItem) {
        if (youtubeItem != null) {
            this.youtubeItem = youtubeItem;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "youtubeItem");
            throw null;
        }
    }

    @Override
    public Enum getType() {
        return YoutubeListType.POPULAR;
    }

    @Override
    public long getItemId() {
        // The id is the wrapped item's hash widened to long, so items with equal fields share an
        // id, and unequal items can also collide.
        return (long) hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopularYoutubeItem)) {
            return false;
        }
        // Delegates to YoutubeItem.equals, which compares all of its fields, including the mutable
        // video size.
        if (!Intrinsics.areEqual(this.youtubeItem, ((PopularYoutubeItem) obj).youtubeItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        YoutubeItem item = this.youtubeItem;
        if (item != null) {
            return item.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = k3.d.b.a.a.B("YoutubePopularItem(youtubeItem=");
        sb.append(this.youtubeItem);
        sb.append(")");
        return sb.toString();
    }
}
