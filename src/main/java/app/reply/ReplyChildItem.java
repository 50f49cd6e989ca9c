/*
 * Wraps one child reply's ReplyChildMeta as a ReplyItem. Each interface value is read straight
 * from the meta, and only isUpvoted is kept as the item's own mutable copy. Equality and hash
 * depend on meta alone, so changing isUpvoted does not affect them.
 */
package app.reply;

import io.venti.data.reply.ReplyChildMeta;

public final class ReplyChildItem implements ReplyItem {
	public final ReplyChildMeta meta;
	/**
	 * Starts from meta.getUpvoted() in the constructor; later changes to this field are not
	 * written back to the meta.
	 */
	public boolean isUpvoted;

	@Override
	public long getId() {
		return this.meta.getReplyId();
	}

	@Override
	public int getLikeCount() {
		// Returns the meta's modification-right type value as the like count.
		return this.meta.getModificationRightType();
	}

	@Override
	public String getAvatar() {
		return this.meta.getTalk();
	}

	@Override
	public boolean isMine() {
		return this.meta.getUpvoted();
	}

	@Override
	public String getUsername() {
		return this.meta.getUsername();
	}

	@Override
	public long getUserId() {
		return this.meta.getUserId();
	}

	@Override
	public String getNickname() {
		return this.meta.getNickname();
	}

	public ReplyChildItem(ReplyChildMeta meta) {
		// A null meta makes checkParameterIsNotNull throw, so an item is never built without a
		// meta.
		if (meta != null) {
			this.meta = meta;
			this.isUpvoted = this.meta.getUpvoted();
		} else {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "meta");
			throw null;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			return other instanceof ReplyChildItem && kotlin.jvm.internal.Intrinsics.areEqual(this.meta, ((ReplyChildItem) other).meta);
		}

		return true;
	}

	@Override
	public int hashCode() {
		ReplyChildMeta meta = this.meta;
		return meta != null ? meta.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "ReplyChildItem(meta=" + this.meta + ")";
	}
}
