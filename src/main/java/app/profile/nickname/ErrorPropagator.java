/*
 * Forwards each error from a nickname check into the view model's errorSignal, casting the
 * consumed value to Throwable.
 */
package app.profile.nickname;

final public class ErrorPropagator<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
        this.viewModel.errorSignal.dispatchValue(error);
    }


    public final SettingNameViewModel viewModel;

    public ErrorPropagator(SettingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
