/*
 * Reloads the first page of transactions through the fragment's view model for each event;
 * RewardFragment feeds it the refresh layout's stream.
 */
package app.reward;

import io.reactivex.functions.Consumer;

public final class RefreshRequestConsumer<T> implements Consumer<Object> {
    public final RewardFragment fragment;

    public RefreshRequestConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.getRewardViewModel().loadTransactions();
    }
}
