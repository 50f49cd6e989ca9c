/*
 * A top-level reply as a ReplyItem. Its values are read from a ReplyMeta, and it carries the
 * paging state for its children: the loaded childList, the lastChildReplyId cursor and allowMore,
 * which ReplyViewModel.loadChildReplies updates in place. Equality and hash cover the meta and all
 * of this mutable state, but not isUpvoted.
 */
package app.reply;

import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;

public final class ReplyParentItem implements ReplyItem {

	public final ReplyMeta meta;

	/**
	 * Grown in place by loadChildReplies, which appends only children whose id is not already
	 * present.
	 */
	public ArrayList<ReplyChildItem> childList;
	/**
	 * Cursor passed to the child-list request; each successful load replaces it with the
	 * response's lastSeq.
	 */
	public long lastChildReplyId;

	/**
	 * Null until the first child load succeeds, then set to that response's allowMore.
	 */
	public Boolean allowMore;
	public boolean isUpvoted;

	@Override
	public long getId() {
		return meta.getReplyId();
	}

	@Override
	public int getLikeCount() {
		return meta.getModificationRightType();
	}

	@Override
	public String getAvatar() {
		return meta.getTalk();
	}

	@Override
	public boolean isMine() {
		return meta.getUpvoted();
	}

	@Override
	public String getUsername() {
		return meta.getUsername();
	}

	@Override
	public long getUserId() {
		return meta.getUserId();
	}

	@Override
	public String getNickname() {
		return meta.getNickname();
	}

	/**
	 * Each caller shown passes mask 14 (bits 2, 4 and 8), which gives a fresh empty child list and
	 * a cursor of 0. allowMore always starts as null.
	 */
	public ReplyParentItem(ReplyMeta meta, ArrayList childList, long lastChildReplyId, Boolean allowMore, int defaultsMask) {
		// bit 2 supplies an empty child list (without it no list is set), bit 4 resets the last child reply id
		if ((defaultsMask & 2) != 0) {
			childList = new ArrayList();
		} else {
			childList = null;
		}

		if ((defaultsMask & 4) != 0) {
			lastChildReplyId = 0L;
		}

		if (meta != null) {
			// Without bit 2, childList is null at this point, so checkParameterIsNotNull throws.
			if (childList != null) {
				this.meta = meta;
				this.childList = childList;
				this.lastChildReplyId = lastChildReplyId;
				this.allowMore = null;
				this.isUpvoted = this.meta.getUpvoted();
			} else {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "childList");
				throw null;
			}
		} else {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "meta");
			throw null;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ReplyParentItem) {
				ReplyParentItem otherItem = (ReplyParentItem)other;
				if (kotlin.jvm.internal.Intrinsics.areEqual(this.meta, otherItem.meta) && kotlin.jvm.internal.Intrinsics.areEqual(this.childList, otherItem.childList) && this.lastChildReplyId == otherItem.lastChildReplyId && kotlin.jvm.internal.Intrinsics.areEqual(this.allowMore, otherItem.allowMore)) {
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		ReplyMeta meta = this.meta;
		int metaHash = (meta != null ? meta.hashCode() : 0) * 31;
		ArrayList<ReplyChildItem> childList = this.childList;
		int childListHash = (metaHash + (childList != null ? childList.hashCode() : 0)) * 31;
		long lastChildPostId = this.lastChildReplyId;
		// Folds the 64-bit cursor into an int the way Long.hashCode does, XOR-ing the high and low
		// 32 bits.
		int lastChildHash = (int)(lastChildPostId ^ lastChildPostId >>> 32);
		Boolean allowMore = this.allowMore;
		// Worked example for a fresh item: an empty ArrayList hashes to 1, a cursor of 0 to 0 and
		// a null allowMore to 0. A meta hash h then gives (31h + 1) * 961, so h = 1 gives 30752.
		return (childListHash + lastChildHash) * 31 + (allowMore != null ? allowMore.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "ReplyParentItem(meta=" + this.meta + ", childList=" + this.childList + ", lastChildReplyId=" + this.lastChildReplyId + ", allowMore=" + this.allowMore + ")";
	}
}
