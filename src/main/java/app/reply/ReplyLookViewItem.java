/*
 * Adapts a ReplyParentItem to a paging row of type LOOK. Equality and hash delegate to the wrapped
 * parent, and a null parent hashes to 0.
 */
package app.reply;

import app.paging.TypedItem;

public final class ReplyLookViewItem implements TypedItem {
	public final ReplyParentItem replyParentItem;

	public ReplyLookViewItem(ReplyParentItem replyParentItem) {
		this.replyParentItem = replyParentItem;
	}

	@Override
	public Enum getType() {
		return ReplyItemType.LOOK;
	}

	@Override
	public long getItemId() {
		// The row id is the parent's hash plus 2, so it changes whenever the parent's child list,
		// cursor or allowMore changes. A null parent gives id 2.
		return this.hashCode() + 2L;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			return (other instanceof ReplyLookViewItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.replyParentItem, ((ReplyLookViewItem) other).replyParentItem);
		}

		return true;
	}

	@Override
	public int hashCode() {
		ReplyParentItem replyParentItem = this.replyParentItem;
		return replyParentItem != null ? replyParentItem.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "ReplyLookViewItem(replyParentItem=" + this.replyParentItem + ")";
	}
}
