package app.entercode;

/**
 * Emits EnterCode.EMPTY so the screen switches to code entry, keeping the email already typed.
 */
public final class NavigationEventConsumer<T> implements c.b.x.f {
    public final EnterCodeViewModel viewModel;

    @Override
    public void f(Object result) {
        this.viewModel.enterCodeSubject.o(EnterCode.EMPTY);
    }

    public NavigationEventConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
