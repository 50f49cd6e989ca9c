/*
 * Mirrors each emitted Boolean onto the home screen's swipe-refresh spinner: true shows it, false
 * hides it. A null value fails the not-null check before setRefreshing.
 */
package app.home;

import app.ResourceIds;

import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;

public final class RefreshingConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public final HomeFragment fragment;

    public RefreshingConsumer(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Boolean it) {
        VentiSwipeRefreshLayout ventiSwipeRefreshLayout = (VentiSwipeRefreshLayout) this.fragment._$_findCachedViewById(ResourceIds.fr_home_refresh_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ventiSwipeRefreshLayout, "fr_home_refresh_layout");
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ventiSwipeRefreshLayout.setRefreshing(it.booleanValue());
    }
}
