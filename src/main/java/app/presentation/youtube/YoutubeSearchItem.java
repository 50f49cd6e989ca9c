/*
 * List item that wraps one YoutubeItem for the paging adapter and is typed as a search row; its
 * equality, hash and item id all come from the wrapped item.
 */
package app.presentation.youtube;

import app.paging.TypedItem;
import kotlin.jvm.internal.Intrinsics;

public final class YoutubeSearchItem implements TypedItem {
    public final YoutubeItem youtubeItem;

    public YoutubeSearchItem(YoutubeItem youtubeItem) {
        if (youtubeItem == null) {
            Intrinsics.checkParameterIsNotNull(null, "youtubeItem");
            throw null;
        }
        this.youtubeItem = youtubeItem;
    }

    @Override
    public int hashCode() {
        YoutubeItem item = this.youtubeItem;
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "YoutubeSearchItem(youtubeItem=" + this.youtubeItem + ")";
    }

    @Override
    public Enum getType() {
        // Every item of this class reports the SEARCH type.
        return YoutubeListType.SEARCH;
    }

    @Override
    public long getItemId() {
        // The id comes from the hash, so equal items share an id; a hash of 41 gives id 42. The
        // int is widened before adding, so a hash of Integer.MAX_VALUE gives 2147483648 with no
        // wrap.
        return (long) this.hashCode() + 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof YoutubeSearchItem) {
                YoutubeSearchItem item = (YoutubeSearchItem) other;
                if (Intrinsics.areEqual(this.youtubeItem, item.youtubeItem)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
