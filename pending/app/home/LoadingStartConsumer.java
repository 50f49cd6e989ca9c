package app.home;

/**
 * Sets the flag that CommunityLoadFinishConsumer clears when the load ends.
 */
public final class LoadingStartConsumer<T> implements c.b.x.f {
    public final HomeViewModel viewModel;

    public LoadingStartConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void f(Object obj) {
        this.viewModel.isLoadingMore = true;
    }
}
