/*
 * Routes a failed ready request into the splash view model's errorSubject, reaching the view model
 * through the mapper that created it.
 */
package app.home;

public final class LoadErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final ReadyRequestMapper host;

    public LoadErrorConsumer(ReadyRequestMapper readyRequestMapper) {
        this.host = readyRequestMapper;
    }

    @Override
    public final void accept(Throwable it) {
        this.host.viewModel.errorSubject.dispatchValue(it);
    }
}
