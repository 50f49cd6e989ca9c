/*
 * Forwards a failed nickname update's throwable to the view model's errorSignal; the fragment
 * attaches it to updateNickname.
 */
package app.profile.nickname;

final public class VerifyErrorHandler<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
        viewModel.errorSignal.dispatchValue(error);
    }


    public final SettingNameViewModel viewModel;

    public VerifyErrorHandler(SettingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
