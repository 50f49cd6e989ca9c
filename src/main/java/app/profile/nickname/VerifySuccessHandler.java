/*
 * Ignores the update response and dispatches TRUE on finishSignal, which the fragment turns into
 * finishing the activity.
 */
package app.profile.nickname;

final public class VerifySuccessHandler<T> implements io.reactivex.functions.Consumer<Object> {
    @Override
    public final void accept(final Object it) {
        viewModel.finishSignal.dispatchValue(Boolean.TRUE);
    }

    public VerifySuccessHandler(SettingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public final SettingNameViewModel viewModel;
}
