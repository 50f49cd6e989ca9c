/*
 * Sets the HomeViewModel loading-more flag on any value received; CommunityLoadFinishConsumer
 * clears it.
 */
package app.home;

public final class LoadingStartConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel viewModel;

    public LoadingStartConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.isLoadingMore = true;
    }
}
