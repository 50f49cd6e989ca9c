package app.entercode;

/**
 * Passes a login error on to errorSubject for the screen to show.
 */
public final class LoginErrorConsumer2<T> implements c.b.x.f {
    public final EnterCodeViewModel viewModel;

    @Override
    public void f( Object obj) {
        Throwable it = (Throwable) obj;
        EnterCodeViewModel model = this.viewModel;
        model.errorSubject.o(it);
    }

    public LoginErrorConsumer2(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
