/*
 * Forwards each Throwable of a subscription to the view model's errorLiveData through
 * dispatchValue, so the error reaches that live data's observers as a value.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

/**
 * Posts a failed vote's error to the view model's errorLiveData.
 */
public final class ErrorConsumer2 implements Consumer<Throwable> {
    public final CommunityViewModel viewModel;

    public ErrorConsumer2(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errorLiveData.dispatchValue(error);
    }
}
