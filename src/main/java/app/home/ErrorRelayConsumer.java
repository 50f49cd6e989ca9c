/*
 * Relays each stream error to the HomeViewModel2 error live data; a non-Throwable argument fails
 * the cast.
 */
package app.home;

public final class ErrorRelayConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel2 viewModel;

    public ErrorRelayConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.errorSubject.dispatchValue((Throwable) obj);
    }
}
