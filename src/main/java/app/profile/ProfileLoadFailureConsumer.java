/*
 * Ignores both arguments, so it acts the same whatever they hold, and passes FALSE to refreshEvent
 * on the loader's view model.
 */
package app.profile;

public final class ProfileLoadFailureConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final UserMyLoader viewModel;

    public ProfileLoadFailureConsumer(UserMyLoader userMyLoader) {
        this.viewModel = userMyLoader;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        this.viewModel.viewModel.refreshEvent.o(Boolean.FALSE);
    }
}
