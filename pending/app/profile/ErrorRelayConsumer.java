package app.profile;

/**
 * Forwards any upstream Throwable to the editor's error stream.
 */
public final class ErrorRelayConsumer<T> implements io.reactivex.functions.Consumer {
    public final UserProfileEditorViewModel viewModel;

    public ErrorRelayConsumer(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable e = (Throwable) obj;
        this.viewModel.error.o(e);
    }
}
