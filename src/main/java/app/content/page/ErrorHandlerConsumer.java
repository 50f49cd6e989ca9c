/*
 * Casts each element to Throwable and hands it to CommunityViewModel.handleError, which alone
 * decides what the error means for the page.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

/**
 * An error of the delete check goes to the view model's handleError (status 632 marks the content deleted).
 */
public final class ErrorHandlerConsumer<T> implements Consumer<T> {
    public final CommunityViewModel viewModel;

    public ErrorHandlerConsumer(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        viewModel.handleError((Throwable) t);
    }
}
