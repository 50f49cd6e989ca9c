/*
 * Turns each combined search state into what the result list shows: saved history under a
 * recent-search header, the current results, a no-result message, or an empty message. The state
 * reaches f and is cast to SearchFragment.SearchCommunityViewSet. The first matching branch wins,
 * so history with empty text is shown ahead of any current results. Items go to the fragment's
 * resultAdapter only when it exists, but showList still runs either way.
 */
package app.search;

import app.paging.EnumItemAdapter;
import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.data.search.SearchCommunityEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchResultsObserver<T> implements c.b.x.f {
    public final SearchFragment fragment;

    public SearchResultsObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        SearchFragment.SearchCommunityViewSet viewSet = (SearchFragment.SearchCommunityViewSet) obj;
        // Example: empty text with three history entries yields four items, the RecentSearchItem
        // header followed by three CommunitySearchItem rows.
        if ((!viewSet.historyCommunities.isEmpty()) && viewSet.searchingText.length() == 0) {
            ArrayList items = new ArrayList();
            items.add(new RecentSearchItem(RecentSearchType.COMMUNITY));
            Iterable sortedHistory = d6.n.a.k(viewSet.historyCommunities, new CommunityEntityComparator());
            ArrayList historyItems = new ArrayList(k3.k.b.c.f.d.a.o(sortedHistory, 10));
            Iterator it = sortedHistory.iterator();
            while (it.hasNext()) {
                historyItems.add(new CommunitySearchItem((SearchCommunityEntity) it.next()));
            }
            items.addAll(historyItems);
            EnumItemAdapter adapter = this.fragment.resultAdapter;
            if (adapter != null) {
                adapter.setItems(items);
            }
            SearchFragment.showList(this.fragment);
        } else if (!viewSet.nowCommunities.isEmpty()) {
            EnumItemAdapter adapter = this.fragment.resultAdapter;
            if (adapter != null) {
                Iterable iterable = viewSet.nowCommunities;
                ArrayList resultItems = new ArrayList(k3.k.b.c.f.d.a.o(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Each CommunityMeta goes through SearchCommunityEntity.Companion.a, so result
                    // rows use the same item class as history rows.
                    resultItems.add(new CommunitySearchItem(SearchCommunityEntity.Companion.a((CommunityMeta) it.next())));
                }
                adapter.setItems(resultItems);
            }
            SearchFragment.showList(this.fragment);
        } else if (viewSet.nowCommunities.isEmpty() && viewSet.searchingText.length() > 0) {
            SearchFragment searchFragment = this.fragment;
            String string = searchFragment.w0().getString(R.string.search_no_result);
            d6.r.c.g.b(string, "requireContext().getStri\u2026.string.search_no_result)");
            SearchFragment.showEmptyMessage(searchFragment, string);
        } else if (viewSet.historyCommunities.isEmpty()) {
            SearchFragment.showEmptyMessage(this.fragment, "");
        }
    }
}
