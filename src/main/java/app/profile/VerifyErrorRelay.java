/*
 * Forwards any error from the verification stream to the same error live data that SaveErrorRelay
 * feeds, so observers cannot tell from that channel which call failed.
 */
package app.profile;

import io.reactivex.functions.Consumer;

public final class VerifyErrorRelay<T> implements Consumer<Throwable> {
    public final UserProfileEditorViewModel viewModel;

    public VerifyErrorRelay(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public void accept(Throwable error) {
        Throwable err = error;
        this.viewModel.error.dispatchValue(err);
    }
}
