/*
 * Wraps an app.media.MediaItem with a picked flag and gives it value equality on both fields. Two
 * wrappers of the same item differ when only one of them is picked. The constructor rejects a null
 * item through Kotlin's parameter check.
 */
package app.camera.editor;

import app.media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * A media item with its picked flag. The flag is mutable, so the hash changes when it flips. Don't
 * toggle it while the item sits in a hashed collection.
 */
public final class SelectableMediaItem {
    public final MediaItem mediaItem;
    public boolean picked;

    public SelectableMediaItem(MediaItem mediaItem, boolean picked) {
        if (mediaItem != null) {
            this.mediaItem = mediaItem;
            this.picked = picked;
            return;
        }
        // Throws for a null mediaItem, so the field is set only to a non-null item.
        Intrinsics.checkParameterIsNotNull(null, "mediaItem");
        throw null;
    }

    public boolean isPicked() {
        return this.picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    @Override
    public boolean equals(Object that) {
        // The identity check settles the comparison at once for the same instance.
        if (this != that) {
            if (that instanceof SelectableMediaItem) {
                SelectableMediaItem it = (SelectableMediaItem) that;
                if (Intrinsics.areEqual(this.mediaItem, it.mediaItem) && this.picked == it.picked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MediaItem mediaItem = this.mediaItem;
        int hash = (mediaItem != null ? mediaItem.hashCode() : 0) * 31;
        // The picked flag adds 1 or 0 to the hash.
        int pickedHash = this.picked ? 1 : 0;
        // Example: an item hash of 10 gives 310 when unpicked and 311 when picked.
        return hash + pickedHash;
    }

    @Override
    public String toString() {
        // Prints as SelectableMediaItem(mediaItem=..., picked=true).
        StringBuilder builder = new StringBuilder();
        builder.append("SelectableMediaItem(mediaItem=");
        builder.append(this.mediaItem);
        builder.append(", picked=");
        builder.append(this.picked);
        builder.append(")");
        return builder.toString();
    }
}
