/*
 * Error callback for the code-entry screen that passes each Throwable unchanged to the view
 * model's errorSubject via dispatchValue, keeping no other state.
 */
package app.entercode;

import io.reactivex.functions.Consumer;

public final class ErrorSubjectConsumer<T> implements Consumer<Throwable> {
    public final EnterCodeViewModel viewModel;

    public ErrorSubjectConsumer(EnterCodeViewModel enterCodeViewModel) {
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errorSubject.dispatchValue(error);
    }
}
