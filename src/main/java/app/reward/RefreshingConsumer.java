/*
 * Mirrors the view model's loading flag onto the swipe-refresh spinner: true while
 * loadTransactions is in flight, false once it succeeds or fails.
 */
package app.reward;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshingConsumer<T> implements Consumer<Boolean> {
    public final RewardFragment fragment;

    public RefreshingConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void accept(Boolean bool) {
        VentiSwipeRefreshLayout ventiSwipeRefreshLayout = (VentiSwipeRefreshLayout) this.fragment.findViewCached(ResourceIds.fr_reward_refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(ventiSwipeRefreshLayout, "fr_reward_refresh_layout");
        // A null flag fails here, and the layout must exist, so this only works while the
        // fragment's view is alive.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        ventiSwipeRefreshLayout.setRefreshing(bool.booleanValue());
    }
}
