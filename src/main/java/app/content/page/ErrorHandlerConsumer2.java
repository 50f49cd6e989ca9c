/*
 * Same steps as ErrorHandlerConsumer: each element is cast to Throwable and passed to handleError,
 * so any rule about which error means what lives in the view model.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

/**
 * An error of the page's share or delete-check call goes to the view model's handleError (status 632 marks the
 * content deleted, which blocks sharing).
 */
public final class ErrorHandlerConsumer2<T> implements Consumer<T> {
    public final CommunityViewModel viewModel;

    public ErrorHandlerConsumer2(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        viewModel.handleError((Throwable) t);
    }
}
