/*
 * Ignores its input; each call records the nickname fixed at construction as the USER_NICKNAME
 * analytics user property, then passes it to newName.o and finally TRUE to saving.o.
 */
package app.profile;

import app.event.profile.UserKey2;

import io.reactivex.functions.Consumer;

public final class NicknameUpdateConsumer<T> implements Consumer<Object> {
    public final UserProfileEditorViewModel viewModel;
    public final String nickname;

    @Override
    public final void accept(Object obj) {
        this.viewModel.getVentiAmplitude().setUserProperty(UserKey2.USER_NICKNAME, this.nickname);
        this.viewModel.newName.o(this.nickname);
        this.viewModel.saving.o(Boolean.TRUE);
    }

    public NicknameUpdateConsumer(UserProfileEditorViewModel userProfileEditorViewModel, String str) {
        this.viewModel = userProfileEditorViewModel;
        this.nickname = str;
    }
}
