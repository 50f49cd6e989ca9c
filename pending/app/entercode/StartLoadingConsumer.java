package app.entercode;

/**
 * Emits true on confirmedSubject when the login request starts.
 */
public final class StartLoadingConsumer<T> implements c.b.x.f {
    public final EnterCodeViewModel viewModel;

    @Override
    public void f(Object obj) {
        this.viewModel.confirmedSubject.o(true);
    }

    public StartLoadingConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
