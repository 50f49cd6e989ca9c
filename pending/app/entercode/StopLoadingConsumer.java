package app.entercode;

/**
 * Emits true on confirmedSubject, the same value StartLoadingConsumer emits.
 */
public final class StopLoadingConsumer<T> implements c.b.x.f {
    public final EnterCodeViewModel viewModel;

    @Override
    public void f(Object obj) {
        this.viewModel.confirmedSubject.o(true);
    }

    public StopLoadingConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
