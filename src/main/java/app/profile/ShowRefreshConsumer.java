/*
 * Ignores its input and passes TRUE to refreshEvent on the view model held by the UserMyLoader.
 */
package app.profile;

public final class ShowRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final UserMyLoader viewModel;

    public ShowRefreshConsumer(UserMyLoader userMyLoader) {
        this.viewModel = userMyLoader;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.viewModel.refreshEvent.o(Boolean.TRUE);
    }
}
