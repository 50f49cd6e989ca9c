package app.home;

import app.format.State;

/**
 * Emits true on the loading subject for each state event it receives.
 */
public final class ForegroundEventConsumer<T> implements c.b.x.f<State> {
    public final SplashViewModel viewModel;

    public ForegroundEventConsumer(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public final void f(State state) {
        // The state value itself is ignored; filtering happens upstream.
        this.viewModel.loadingSubject.e(Boolean.TRUE);
    }
}
