package app.reward;

import io.reactivex.functions.Consumer;

public final class CoinRefreshConsumer<T> implements Consumer<Object> {
    public final RewardViewModel viewModel;

    public CoinRefreshConsumer(RewardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        RewardViewModel model = this.viewModel;
        // Emits the amount from the last response before loadTransactions() starts a new load.
        model.withdrawSubject.onNext(model.coinAmount);
        this.viewModel.refresh();
    }
}
