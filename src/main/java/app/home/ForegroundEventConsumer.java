/*
 * Pushes TRUE into the splash view model's loadingSubject for every state it receives;
 * ForegroundPredicate is what limits this to foreground events.
 */
package app.home;

import app.format.ForegroundTracker.State;

public final class ForegroundEventConsumer<T> implements io.reactivex.functions.Consumer<State> {
    public final SplashViewModel viewModel;

    public ForegroundEventConsumer(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public final void accept(State state) {
        // The state value itself is ignored.
        this.viewModel.loadingSubject.onNext(Boolean.TRUE);
    }
}
