package app.entercode;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

// Raises the flag as soon as the request is subscribed to.
public final class EnterCodeSuccessConsumer<T> implements Consumer<Disposable> {
    public final EnterCodeViewModel viewModel;

    public EnterCodeSuccessConsumer(EnterCodeViewModel enterCodeViewModel) {
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.confirmedSubject.dispatchValue(Boolean.TRUE);
    }
}
