/*
 * Raw consumer that casts each element to Throwable and dispatches it on the view model's
 * errorSubject; an element of any other type fails at the cast.
 */
package app.content.page;

/**
 * Passes an error of the empty page's requests on to errorSubject.
 */
public final class ErrorForwardConsumer<T> implements io.reactivex.functions.Consumer {
    public final ContentPageViewModel viewModel;

    public ErrorForwardConsumer(ContentPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.errorSubject.dispatchValue((Throwable) obj);
    }
}
