/*
 * Pushes TRUE into the view model's loading subject every time it receives a Disposable; the
 * Disposable itself is ignored.
 */
package app.home;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SettingViewModelObserver<T> implements Consumer<Disposable> {
    public final HomeViewModel2 viewModel;

    @Override
    public void accept(Disposable disposable) {
        viewModel.loadingSubject.dispatchValue(Boolean.TRUE);
    }

    public SettingViewModelObserver(HomeViewModel2 viewModel) {
        this.viewModel = viewModel;
    }
}
