/*
 * Value with final fields describing how to open the content book page: the feed rule, the id
 * sequence, the preloaded contents, where to start and how to enter. The constructor rejects a
 * null rule, seq, initialContents or referrerChannel, while the two view metas may be null. equals
 * and hashCode cover all eleven fields in declaration order, so two recipes count as equal only
 * when every field matches.
 */
package app.contentend;

import app.content.page.ContentCommunityViewMeta;
import app.content.page.ContentListType;
import io.venti.data.content.ContentMeta;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ContentBookRecipe implements Recipe {

	public final ContentListType rule;
	public final List<Long> seq;
	/**
	 * Kept by reference, as is seq, so later changes the caller makes to either list show in
	 * equals, hashCode and toString.
	 */
	public final ArrayList<ContentMeta> initialContents;
	public final int startPosition;
	/**
	 * setupPager always passes 0 for this.
	 */
	public final long renderReplyId;
	public final long lastContentId;
	public final ContentCommunityViewMeta contentJoinPageViewMeta;
	public final ContentCommunityViewMeta contentEmptyPageViewMeta;
	public final String referrerChannel;
	public final boolean openReply;
	public final boolean enterAnimation;

	public ContentBookRecipe(
			ContentListType rule,
			List<Long> seq,
			ArrayList<ContentMeta> initialContents,
			int startPosition,
			long renderReplyId,
			long lastContentId,
			ContentCommunityViewMeta contentJoinPageViewMeta,
			ContentCommunityViewMeta contentEmptyPageViewMeta,
			String referrerChannel,
			boolean openReply,
			boolean enterAnimation
	) {

		// Each null check throws an exception naming the parameter before any field is set; the
		// trailing throw null is never reached.
		if (rule == null) {
			Intrinsics.checkParameterIsNotNull(null, "rule");
			throw null;
		}
		if (seq == null) {
			Intrinsics.checkParameterIsNotNull(null, "seq");
			throw null;
		}
		if (initialContents == null) {
			Intrinsics.checkParameterIsNotNull(null, "initialContents");
			throw null;
		}
		if (referrerChannel == null) {
			Intrinsics.checkParameterIsNotNull(null, "referrerChannel");
			throw null;
		}

		this.rule = rule;
		this.seq = seq;
		this.initialContents = initialContents;
		this.startPosition = startPosition;
		this.renderReplyId = renderReplyId;
		this.lastContentId = lastContentId;
		this.contentJoinPageViewMeta = contentJoinPageViewMeta;
		this.contentEmptyPageViewMeta = contentEmptyPageViewMeta;
		this.referrerChannel = referrerChannel;
		this.openReply = openReply;
		this.enterAnimation = enterAnimation;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o instanceof ContentBookRecipe) {
			ContentBookRecipe other = (ContentBookRecipe) o;

			// Reference fields compare with null-tolerant equality and primitives with ==; all
			// eleven must match, and an object of any other type is never equal.
			return Intrinsics.areEqual(rule, other.rule) && Intrinsics.areEqual(seq, other.seq) && Intrinsics.areEqual(initialContents, other.initialContents) && startPosition == other.startPosition && renderReplyId == other.renderReplyId && lastContentId == other.lastContentId && Intrinsics.areEqual(contentJoinPageViewMeta, other.contentJoinPageViewMeta) && Intrinsics.areEqual(contentEmptyPageViewMeta, other.contentEmptyPageViewMeta) && Intrinsics.areEqual(referrerChannel, other.referrerChannel) && openReply == other.openReply && enterAnimation == other.enterAnimation;
		}

		return false;
	}

	@Override
	public int hashCode() {
		ContentListType rule = this.rule;
		List<Long> seq = this.seq;
		ArrayList<ContentMeta> initialContents = this.initialContents;
		long renderReplyId = this.renderReplyId;
		long lastContentId = this.lastContentId;
		ContentCommunityViewMeta contentJoinPageViewMeta = this.contentJoinPageViewMeta;
		ContentCommunityViewMeta contentEmptyPageViewMeta = this.contentEmptyPageViewMeta;
		String referrerChannel = this.referrerChannel;
		boolean openReply = this.openReply;
		boolean enterAnimation = this.enterAnimation;

		// Each step multiplies the running hash by 31 and adds the next field: a null reference
		// adds 0, a long adds its high half XOR its low half, and a boolean adds 1 or 0. Recipes
		// that are equal under equals therefore always give equal hashes.
		return ((((((((((((((((((((rule != null ? rule.hashCode() : 0) * 31) + (seq != null ? seq.hashCode() : 0)) * 31) + (initialContents != null ? initialContents.hashCode() : 0)) * 31) + startPosition) * 31) + ((int) (renderReplyId ^ (renderReplyId >>> 32)))) * 31) + ((int) (lastContentId ^ (lastContentId >>> 32)))) * 31) + (contentJoinPageViewMeta != null ? contentJoinPageViewMeta.hashCode() : 0)) * 31) + (contentEmptyPageViewMeta != null ? contentEmptyPageViewMeta.hashCode() : 0)) * 31) + (referrerChannel != null ? referrerChannel.hashCode() : 0)) * 31) + (openReply ? 1 : 0)) * 31) + (enterAnimation ? 1 : 0);
	}

	@Override
	public String toString() {
		return "ContentBookRecipe(" + "rule=" + rule + ", seq=" + seq + ", initialContents=" + initialContents + ", startPosition=" + startPosition + ", renderReplyId=" + renderReplyId + ", lastContentId=" + lastContentId + ", contentJoinPageViewMeta=" + contentJoinPageViewMeta + ", contentEmptyPageViewMeta=" + contentEmptyPageViewMeta + ", referrerChannel=" + referrerChannel + ", openReply=" + openReply + ", enterAnimation=" + enterAnimation + ")";
	}
}
