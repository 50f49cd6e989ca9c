/*
 * Clears isPopular on the view model's current ContentInfo if there is one, always refreshes
 * contentModel, and then dispatches TRUE on toastSignal; the emitted value is ignored.
 */
package app.content.page;

public final class PopularRemovedHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final CommunityViewModel viewModel;

    public PopularRemovedHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ContentInfo value = this.viewModel.contentModel.getValue();
        if (value != null) {
            value.isPopular = false;
        }
        this.viewModel.contentModel.refresh();
        this.viewModel.toastSignal.dispatchValue(Boolean.TRUE);
    }
}
