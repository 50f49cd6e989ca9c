/*
 * Opens the community screen for a received community from the home fragment, passing its id; the
 * two kinds differ only in the referrer, kind 0 using HOME_COMMUNITY_LIST and kind 1
 * HOME_TRENDING_COMMUNITY.
 */
package unnamed;

import android.content.Context;

import app.referrer.HomeReferrer;
import app.home.HomeFragment;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.community.CommunityActivity;

// Opens a community from the home page; kind selects the referrer.
public final class CommunityOpenConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;

    public CommunityOpenConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                CommunityMeta communityMeta = (CommunityMeta) obj;
                CommunityActivity.CommunityLauncher communityLauncher = CommunityActivity.CommunityLauncher;
                // requireContext() throws IllegalStateException if the fragment is not attached,
                // so an event delivered after detach ends in an exception rather than a launch.
                Context requireContext = ((HomeFragment) this.owner).requireContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                // No notice id is passed.
                communityLauncher.launch(requireContext, communityMeta.getCommunityId(), null, HomeReferrer.HOME_TRENDING_COMMUNITY);
                return;
            }
            // Any other kind throws a NullPointerException.
            throw null;
        }
        // The emitted object must be a CommunityMeta; anything else fails the cast with a
        // ClassCastException.
        CommunityMeta communityMeta2 = (CommunityMeta) obj;
        CommunityActivity.CommunityLauncher communityLauncher2 = CommunityActivity.CommunityLauncher;
        Context requireContext2 = ((HomeFragment) this.owner).requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        communityLauncher2.launch(requireContext2, communityMeta2.getCommunityId(), null, HomeReferrer.HOME_COMMUNITY_LIST);
    }
}
