/*
 * Passes each received error to the error field, through error.o, of the view model held by the
 * UserMyLoader.
 */
package app.profile;

public final class ProfileErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final UserMyLoader viewModel;

    public ProfileErrorConsumer(UserMyLoader userMyLoader) {
        this.viewModel = userMyLoader;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.viewModel.error.o(th);
    }
}
