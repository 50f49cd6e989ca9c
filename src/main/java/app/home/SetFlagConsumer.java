/*
 * Publishes true to the HomeViewModel2 guide live data for every value received, ignoring the
 * value itself.
 */
package app.home;

public final class SetFlagConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel2 viewModel;

    public SetFlagConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.guideSubject.dispatchValue(Boolean.TRUE);
    }
}
