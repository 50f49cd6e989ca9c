package app.profile;

/**
 * Routes a load failure to the view-model's error stream.
 */
public final class ProfileErrorConsumer<T> implements c.b.x.f {
    public final UserMyLoader viewModel;

    public ProfileErrorConsumer(UserMyLoader userMyLoader) {
        this.viewModel = userMyLoader;
    }

    @Override
    public void f(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.viewModel.error.o(th);
    }
}
