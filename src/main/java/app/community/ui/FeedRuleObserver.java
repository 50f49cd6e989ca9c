/*
 * Forwards each feed rule emission to the end fragment's drawer view, looking the view up in the
 * fragment's cache on every call.
 */
package app.community.ui;

import app.content.page.ContentListType;

import io.reactivex.functions.Consumer;

import io.venti.presentation.community.CommunityDrawerView;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class FeedRuleObserver<T> implements Consumer<ContentListType> {
    public final CommunityEndFragment fragment;

    public FeedRuleObserver(CommunityEndFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void accept(ContentListType it) {
        CommunityDrawerView drawerView = (CommunityDrawerView) this.fragment.findCachedView(ResourceIds.fr_community_end_drawer_view);
        // A null rule throws here, before it reaches the drawer.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        drawerView.setFeedRule(it);
    }
}
