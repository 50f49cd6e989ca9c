package app.search;

import c.a.y.search.SearchCommunityDao;

import java.util.concurrent.Callable;

/**
 * Deletes every cached recent community; meant to run off the main thread as a Callable.
 */
public final class ClearCommunityCacheTask<V> implements Callable<d6.m> {
    public final SearchViewModel viewModel;

    public ClearCommunityCacheTask(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // java.util.concurrent.Callable
    public d6.m call() {
        SearchCommunityDao searchCommunityDao = this.viewModel.getRepository().searchDao;
        if (searchCommunityDao != null) {
            searchCommunityDao.clear();
            return d6.m.a;
        }
        d6.r.c.g.h("searchCommunityDao");
        throw null;
    }
}
