/*
 * Sets the HomeViewModel2 loading flag to false when a Boolean request ends, on success or
 * failure; both arguments are ignored.
 */
package app.home;

public final class ResetLoadingConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final HomeViewModel2 viewModel;

    public ResetLoadingConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Throwable th = (Throwable) obj2;
        this.viewModel.loadingSubject.dispatchValue(Boolean.FALSE);
    }
}
