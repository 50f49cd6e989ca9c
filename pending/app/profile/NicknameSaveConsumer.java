package app.profile;

/**
 * After a save, publishes the value to newPhone, not a nickname stream, and raises the saving
 * flag.
 */
public final class NicknameSaveConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final UserProfileEditorViewModel viewModel;
    public final String nickname;

    @Override
    public final void accept(Object obj) {
        this.viewModel.newPhone.o(this.nickname);
        this.viewModel.saving.o(Boolean.TRUE);
    }

    public NicknameSaveConsumer(UserProfileEditorViewModel userProfileEditorViewModel, String str) {
        this.viewModel = userProfileEditorViewModel;
        this.nickname = str;
    }
}
