/*
 * Ignores the emitted value and dispatches TRUE on the view model's reloadSignal each time it is
 * called.
 */
package app.content.page;

public final class ToggleSuccessHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final CommunityViewModel viewModel;

    public ToggleSuccessHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.reloadSignal.dispatchValue(Boolean.TRUE);
    }
}
