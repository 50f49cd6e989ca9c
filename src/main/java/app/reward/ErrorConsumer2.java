/*
 * Passes each error from an Rx stream to the RewardViewModel's error LiveData. The value is cast
 * to Throwable, so any other type throws ClassCastException.
 */
package app.reward;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer2<T> implements Consumer {
    public final RewardViewModel viewModel;

    public ErrorConsumer2(RewardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.errorLiveData.dispatchValue(error);
    }
}
