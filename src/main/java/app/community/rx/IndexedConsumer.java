/*
 * Applies a Boolean from the community screen's streams to one of two widgets of the fragment,
 * chosen once by the constructor's index. Index 0 drives the swipe-refresh spinner, and every
 * other index, not only 1, goes to the notice tab's badge. All views come from the fragment's
 * cached lookup, and when any of them is absent the value is dropped.
 */
package app.community.rx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import io.venti.R;
import app.community.ui.CommunityFragment;
import app.community.ui.CommunityTabItemView;
import io.reactivex.functions.Consumer;

/**
 * Boolean consumers of the community screen; index 0 shows or hides the refresh spinner, index 1
 * shows the new-notice badge on the notice tab.
 */
public final class IndexedConsumer implements Consumer<Boolean> {
    public final int index;
    public final CommunityFragment fragment;

    public IndexedConsumer(int index, CommunityFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean value) {
        if (this.index == 0) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.fr_community_refresh_layout);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(value);
            }
            return;
        }
        TabLayout tabLayout = (TabLayout) this.fragment.findCachedView(R.id.fr_community_tab);
        // The notice tab's position is asked of CommunityFragment.indexOfNotice on each value;
        // with no tab layout, or no tab at that position, tab stays null and nothing changes.
        TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(CommunityFragment.indexOfNotice(this.fragment)) : null;
        if (tab != null && tab.getCustomView() instanceof CommunityTabItemView) {
            CommunityTabItemView tabItemView = (CommunityTabItemView) tab.getCustomView();
            if (value) {
                tabItemView.showNewBadge();
            } else {
                tabItemView.hideNewBadge();
            }
        }
    }
}
