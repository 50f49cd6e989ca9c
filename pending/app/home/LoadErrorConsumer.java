package app.home;

/**
 * Sends ready-request failures to the splash view model's error holder.
 */
public final class LoadErrorConsumer<T> implements c.b.x.f<Throwable> {
    public final ReadyRequestMapper host;

    public LoadErrorConsumer(ReadyRequestMapper readyRequestMapper) {
        this.host = readyRequestMapper;
    }

    @Override
    public final void f(Throwable it) {
        // Replaces any earlier error value.
        this.host.viewModel.errorSubject.setValue(it);
    }
}
