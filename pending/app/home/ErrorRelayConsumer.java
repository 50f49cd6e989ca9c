package app.home;

/**
 * Forwards each error to errorSubject unchanged.
 */
public final class ErrorRelayConsumer<T> implements c.b.x.f {
    public final HomeViewModel2 viewModel;

    public ErrorRelayConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void f(Object obj) {
        this.viewModel.errorSubject.dispatchValue((Throwable) obj);
    }
}
