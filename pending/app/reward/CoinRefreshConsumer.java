package app.reward;

import io.reactivex.functions.Consumer;

public final class CoinRefreshConsumer<T> implements Consumer<Object> {
    public final CoinViewModel viewModel;

    public CoinRefreshConsumer(CoinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        CoinViewModel model = this.viewModel;
        // Emits the amount from the last response before refresh() starts a new load.
        model.coinAmountEvents.e(model.coinAmount);
        this.viewModel.refresh();
    }
}
