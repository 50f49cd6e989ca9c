/*
 * Forwards any error from a save stream to the view model's error live data, where observers of
 * that channel receive it.
 */
package app.profile;

import io.reactivex.functions.Consumer;

public final class SaveErrorRelay<T> implements Consumer<Throwable> {
    public final UserProfileEditorViewModel viewModel;

    public SaveErrorRelay(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public void accept(Throwable error) {
        Throwable err = error;
        this.viewModel.error.dispatchValue(err);
    }
}
