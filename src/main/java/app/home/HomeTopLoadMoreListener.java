/*
 * Scroll listener for the home top list. On each scroll callback where the check on the
 * RecyclerView passes, it pushes TRUE into the top view's load-more stream.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import io.venti.presentation.main.HomeTopView;

public final class HomeTopLoadMoreListener extends RecyclerView.OnScrollListener {
    public final HomeTopView topView;

    public HomeTopLoadMoreListener(HomeTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This check runs on every scroll event, so TRUE is emitted again on each event for as
        // long as the check passes.
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            topView.getTopCommunityLoadMore().onNext(Boolean.TRUE);
        }
    }
}
