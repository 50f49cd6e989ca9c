/*
 * Adapts a ReplyParentItem to a paging row of type MORE; ReplyItemClickConsumer turns a click on
 * it into onMoreClicked. Equality and hash delegate to the wrapped parent.
 */
package app.reply;

import app.paging.TypedItem;

public final class ReplyMoreViewItem implements TypedItem {
	public final ReplyParentItem replyParentItem;

	public ReplyMoreViewItem(ReplyParentItem replyParentItem) {
		this.replyParentItem = replyParentItem;
	}

	@Override
	public Enum getType() {
		return ReplyItemType.MORE;
	}

	@Override
	public long getItemId() {
		// The row id is the parent's hash plus 3, so the LOOK (+2) and MORE rows for the same
		// parent get different ids. For example, a parent hash of 30752 gives 30755.
		return this.hashCode() + 3L;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			return (other instanceof ReplyMoreViewItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.replyParentItem, ((ReplyMoreViewItem) other).replyParentItem);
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
		return "ReplyMoreViewItem(replyParentItem=" + this.replyParentItem + ")";
	}
}
