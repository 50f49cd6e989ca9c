/*
 * Error consumer for streams owned by an AppTokenLoader.
 */
package app.home;

/**
 * Sends errors to the loader's view model errorSubject.
 */
public final class ErrorForwardConsumer<T> implements io.reactivex.functions.Consumer {
    public final AppTokenLoader viewModel;

    public ErrorForwardConsumer(AppTokenLoader appTokenLoader) {
        this.viewModel = appTokenLoader;
    }

    @Override
    public void accept(Object obj) {
        // Reaches through two levels, the loader's viewModel and then its errorSubject; a
        // non-Throwable argument fails the cast.
        this.viewModel.viewModel.errorSubject.dispatchValue((Throwable) obj);
    }
}
