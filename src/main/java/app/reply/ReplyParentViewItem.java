/*
 * Wraps a non-null ReplyParentItem as a list row of type PARENT, with equality, hashing and the
 * item id all delegated to the wrapped item.
 */
package app.reply;

import app.paging.TypedItem;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyParentViewItem implements TypedItem {
  public final ReplyParentItem replyParentItem;

  public ReplyParentViewItem(final ReplyParentItem replyParentItem) {
    if (replyParentItem == null) throw new NullPointerException("replyParentItem");
    this.replyParentItem = replyParentItem;
  }

  @Override public Enum getType() {
    return ReplyItemType.PARENT;
  }

  @Override public long getItemId() {
    // The id is the wrapped item's int hashCode widened to long, so -7 gives -7L and rows with
    // equal parents share an id.
    return 0 + replyParentItem.hashCode();
  }

  @Override public String toString() {
    return "ReplyParentViewItem(replyParentItem=" + replyParentItem + ")";
  }

  @Override public boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else {
      if (o instanceof ReplyParentViewItem) {
        final ReplyParentViewItem replyParentViewItem = (ReplyParentViewItem) o;
        if (Intrinsics.areEqual(this.replyParentItem, replyParentViewItem.replyParentItem)) {
          return true;
        }
      }
      return false;
    }
  }

  @Override public int hashCode() {
    final ReplyParentItem value = this.replyParentItem;
    // The null branch cannot be taken because the constructor rejects null.
    return value != null ? value.hashCode() : 0;
  }
}
