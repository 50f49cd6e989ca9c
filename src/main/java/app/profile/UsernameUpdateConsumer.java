/*
 * A consumer built with a view model and a username. Whatever value it receives is ignored: on
 * each call it dispatches the username on newUsername and then true on saving, in that order.
 */
package app.profile;

import io.reactivex.functions.Consumer;

/**
 * Runs after a username change succeeds (missing from the first commit; written from its one caller,
 * ProfileEditSaveConsumer): publishes the new username and raises the saving flag, so the text editor closes
 * with it as its result.
 */
public final class UsernameUpdateConsumer implements Consumer<Object> {
    public final UserProfileEditorViewModel viewModel;
    /**
     * The value to publish is fixed at construction, so one instance always reports the same name.
     */
    public final String username;

    public UsernameUpdateConsumer(UserProfileEditorViewModel viewModel, String username) {
        this.viewModel = viewModel;
        this.username = username;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.newUsername.dispatchValue(this.username);
        this.viewModel.saving.dispatchValue(Boolean.TRUE);
    }
}
