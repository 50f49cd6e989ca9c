package app.reward;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer2<T> implements Consumer {
    public final CoinViewModel viewModel;

    public ErrorConsumer2(CoinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        // The cast requires a Throwable. Any other object throws ClassCastException.
        Throwable error = (Throwable) obj;
        this.viewModel.errorData.o(error);
    }
}
