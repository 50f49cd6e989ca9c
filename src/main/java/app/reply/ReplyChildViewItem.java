/*
 * Adapts a ReplyChildItem to a paging row of type CHILD. Equality, hash and the row id all come
 * from the wrapped item, and so from its meta.
 */
package app.reply;

import app.paging.TypedItem;

public final class ReplyChildViewItem implements TypedItem {
	public final ReplyChildItem replyChildItem;

	public ReplyChildViewItem(ReplyChildItem replyChildItem) {
		if (replyChildItem != null) {
			this.replyChildItem = replyChildItem;
		} else {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyChildItem");
			throw null;
		}
	}

	@Override
	public Enum getType() {
		return ReplyItemType.CHILD;
	}

	@Override
	public long getItemId() {
		// The row id is the child's hash plus 1, promoted to long; for example, a meta hash of 100
		// gives id 101. The LOOK and MORE rows add 2 and 3 to their own hashes.
		return replyChildItem.hashCode() + 1L;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			return other instanceof ReplyChildViewItem && kotlin.jvm.internal.Intrinsics.areEqual(this.replyChildItem, ((ReplyChildViewItem) other).replyChildItem);
		}

		return true;
	}

	@Override
	public int hashCode() {
		ReplyChildItem replyChildItem = this.replyChildItem;
		return replyChildItem != null ? replyChildItem.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "ReplyChildViewItem(replyChildItem=" + this.replyChildItem + ")";
	}
}
