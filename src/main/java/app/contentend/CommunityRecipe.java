/*
 * Value naming the community page for the pager: a community id plus the feed rule it opens with,
 * compared and hashed on both fields.
 */
package app.contentend;

import app.content.page.ContentListType;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityRecipe implements Recipe {

	public final long communityId;

	public final ContentListType initialFeedRule;

	public CommunityRecipe(
			long communityId,
			ContentListType initialFeedRule
	) {
		this.communityId = communityId;
		this.initialFeedRule = initialFeedRule;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o instanceof CommunityRecipe) {
			CommunityRecipe other = (CommunityRecipe) o;

			return communityId == other.communityId && Intrinsics.areEqual(initialFeedRule, other.initialFeedRule);
		}

		return false;
	}

	@Override
	public int hashCode() {
		long communityId = this.communityId;
		ContentListType initialFeedRule = this.initialFeedRule;

		// The long is folded as its high half XOR its low half, then multiplied by 31 and added to
		// the rule's hash (0 when null); for id 0x100000002 that gives 3 * 31 = 93 plus the rule
		// hash.
		return (((int) (communityId ^ (communityId >>> 32))) * 31) + ((initialFeedRule != null ? initialFeedRule.hashCode() : 0));
	}

	@Override
	public String toString() {
		return k3.d.b.a.a.B("CommunityRecipe(communityId=").append(communityId).append(", initialFeedRule=").append(initialFeedRule).append(")").toString();
	}
}
