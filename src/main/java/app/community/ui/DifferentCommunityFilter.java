/*
 * Lets community view metadata through only when it belongs to a different community from the one
 * the fragment's pager adapter holds. It passes when the presenter or its meta is null, or when
 * the ids differ; ids 5 and 5 are blocked, while 5 and 7 pass.
 */
package app.community.ui;

import io.venti.data.community.CommunityMeta;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class DifferentCommunityFilter<T> implements Predicate<CommunityViewMeta> {
    public final CommunityFragment fragment;

    public DifferentCommunityFilter(CommunityFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final boolean test(CommunityViewMeta it) {
        Intrinsics.checkNotNullParameter(it, "it");
        long curCommId = it.getCommunityMeta().getCommunityId();
        CommunityPagerAdapter presenter = this.fragment.presenter;
        CommunityMeta communityMeta = presenter != null ? presenter.getCommunityMeta() : null;
        return !(communityMeta != null && curCommId == communityMeta.getCommunityId());
    }
}
