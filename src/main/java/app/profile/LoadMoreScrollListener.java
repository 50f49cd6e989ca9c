/*
 * Loads the next page of the user list when the fragment's list is scrolled and k3.k.b.c.f.d.a.Y
 * returns true for it. The fetched page goes to UserListMerger, and the subscription is held in
 * the view model's disposables.
 */
package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.PagingInfo;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final UserListFragment fragment;

    public LoadMoreScrollListener(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            UserListViewModel viewModel = this.fragment.getViewModel();
            PagingInfo pagingInfo = viewModel.paging;
            // Only request the next page when idle and more items are available.
            if (!pagingInfo.loading && pagingInfo.allowMore) {
                viewModel.disposables.add(viewModel.fetchUserList().doOnSuccess(new UserListMerger(viewModel)).subscribe());
            }
        }
    }
}
