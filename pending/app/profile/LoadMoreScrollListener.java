package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.PagingInfo;

/**
 * Fetches the next page of users from the list view model when the list scrolls.
 */
public final class LoadMoreScrollListener extends RecyclerView.r {
    public final UserListFragment fragment;

    public LoadMoreScrollListener(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            UserListViewModel viewModel = this.fragment.getViewModel();
            PagingInfo pagingInfo = viewModel.pagingInfo;
            // Only request the next page when idle and more items are available.
            if (!pagingInfo.isLoading && pagingInfo.hasMore) {
                viewModel.disposables.c(viewModel.fetchUserList().h(new UserListMerger(viewModel)).o());
            }
        }
    }
}
