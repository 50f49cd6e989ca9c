/*
 * Ignores the value it receives; each call passes the nickname fixed at construction to newPhone.o
 * and then TRUE to saving.o, in that order.
 */
package app.profile;

public final class NicknameSaveConsumer<T> implements c.b.x.f<Object> {
    public final UserProfileEditorViewModel viewModel;
    public final String nickname;

    @Override
    public final void f(Object obj) {
        this.viewModel.newPhone.o(this.nickname);
        this.viewModel.saving.o(Boolean.TRUE);
    }

    public NicknameSaveConsumer(UserProfileEditorViewModel userProfileEditorViewModel, String str) {
        this.viewModel = userProfileEditorViewModel;
        this.nickname = str;
    }
}
