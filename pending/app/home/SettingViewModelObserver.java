package app.home;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Turns on the loading flag as soon as a request is subscribed.
 */
public final class SettingViewModelObserver<T> implements Consumer<Disposable> {
    public final SettingViewModel viewModel;

    @Override
    public void accept(Disposable disposable) {
        viewModel.loading.setValueSafely(Boolean.TRUE);
    }

    public SettingViewModelObserver(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
