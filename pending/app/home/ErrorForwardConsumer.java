package app.home;

/**
 * Sends errors to the loader's view model loadingSubject rather than to an error channel.
 */
public final class ErrorForwardConsumer<T> implements c.b.x.f {
    public final AppTokenLoader viewModel;

    public ErrorForwardConsumer(AppTokenLoader appTokenLoader) {
        this.viewModel = appTokenLoader;
    }

    @Override
    public void f(Object obj) {
        this.viewModel.viewModel.loadingSubject.dispatchValue((Throwable) obj);
    }
}
