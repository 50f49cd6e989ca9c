/*
 * Posts TRUE on the view model's guideEvents for every element it receives; the element's value
 * and type are never read.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

/**
 * The content was deleted: the page hears it on guideEvents, logs the deletion and closes.
 */
public final class ContentRefreshConsumer<T> implements Consumer<T> {
    public final CommunityViewModel viewModel;

    public ContentRefreshConsumer(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        viewModel.guideEvents.dispatchValue(Boolean.TRUE);
    }
}
