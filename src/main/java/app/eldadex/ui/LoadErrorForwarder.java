/*
 * Used as doOnError on the initial settings load: puts the failure into the view model's
 * errorSubject, which the fragment shows as a toast; the error still continues downstream.
 */
package app.eldadex.ui;

import app.lifecycle.SafeLiveData;

import io.reactivex.functions.Consumer;

public final class LoadErrorForwarder<T> implements Consumer<Throwable> {
    public final PushSettingViewModel $viewModel;

    @Override // c.b.x.Consumer
    public void accept(Throwable th) {
        Throwable th2 = th;
        SafeLiveData<Throwable> safeLiveData = this.$viewModel.errorSubject;
        safeLiveData.dispatchValue(th2);
    }

    public LoadErrorForwarder(PushSettingViewModel pushSettingViewModel) {
        this.$viewModel = pushSettingViewModel;
    }
}
