package app.entercode;

/**
 * Passes an error on to errorSubject.
 */
public final class ErrorForwardConsumer<T> implements c.b.x.f {
    public final EnterCodeViewModel viewModel;

    @Override
    public void f(Object obj) {
        Throwable it = (Throwable) obj;
        this.viewModel.errorSubject.o(it);
    }

    public ErrorForwardConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
