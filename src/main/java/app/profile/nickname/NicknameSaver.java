/*
 * Stores the nickname it was built with in the view model's UserStore whenever it is called,
 * ignoring the value it receives; the fragment runs it after a successful nickname update and
 * before the finish signal.
 */
package app.profile.nickname;

import app.account.UserStore;

final public class NicknameSaver<T> implements io.reactivex.functions.Consumer<Object> {
    @Override
    public final void accept(Object it) {
        UserStore userStore = this.viewModel.userSessionManager;
        userStore.setNickname(this.nickname);
    }

    public final String nickname;
    public final SettingNameViewModel viewModel;

    public NicknameSaver(SettingNameViewModel viewModel, final String nickname) {
        this.viewModel = viewModel;
        this.nickname = nickname;
    }
}
