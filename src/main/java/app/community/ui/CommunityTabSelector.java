/*
 * Unpacks a triple of community view meta, content meta and pager position, such as the one
 * CommunityZipCombiner builds. When the view model reports the community as enabled, it looks up
 * the pager fragment at that position. For a ContentListFragment page it reads the community's
 * joined flag, the content's video and cover paths, and the page's feed rule.
 */
package app.community.ui;

import androidx.fragment.app.Fragment;

import app.content.page.ContentListFragment;

import io.reactivex.functions.Consumer;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;

public final class CommunityTabSelector<T> implements Consumer<Triple<? extends CommunityViewMeta, ? extends ContentMeta, ? extends Integer>> {
    public final CommunityInitConsumer fragment;

    public CommunityTabSelector(CommunityInitConsumer fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void accept(Triple<? extends CommunityViewMeta, ? extends ContentMeta, ? extends Integer> analyticsData) {
        // Nothing happens unless the view model reports the community as enabled.
        if (this.fragment.fragment.getCommunityViewModel().isCommunityEnabled()) {
            CommunityViewMeta viewMeta = (CommunityViewMeta) analyticsData.getFirst();
            ContentMeta contentMeta = (ContentMeta) analyticsData.getSecond();
            // The third element is unboxed through Number into an int page index.
            int position = ((Number) analyticsData.getThird()).intValue();
            CommunityPagerAdapter communityPagerAdapter = this.fragment.fragment.presenter;
            // A null presenter, or a position with no fragment, yields null, which skips the page
            // handling.
            Fragment pageFragment = communityPagerAdapter != null ? communityPagerAdapter.getFragment(position) : null;
            if (pageFragment != null && (pageFragment instanceof ContentListFragment)) {
                if (!viewMeta.getCommunityMeta().getJoined()) {
                    CommunityMeta communityMeta = viewMeta.getCommunityMeta();
                    contentMeta.getVideoPath();
                    contentMeta.getCoverImagePath();
                    Intrinsics.checkNotNullParameter(communityMeta, "communityMeta");
                }
                ContentListFragment contentListFragment = (ContentListFragment) pageFragment;
                contentListFragment.getFeedRule().ordinal();
            }
        }
    }
}
