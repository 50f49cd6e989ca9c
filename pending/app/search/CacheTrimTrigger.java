package app.search;

import c.a.y.search.SearchCommunityDao;

/**
 * After a save completes, starts watching stored communities so the trimmer sees each new list.
 */
public final class CacheTrimTrigger<T, R> implements c.b.x.i {
    public final SearchViewModel viewModel;

    public CacheTrimTrigger(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // c.b.x.i
    public Object apply(Object obj) {
        if (((d6.m) obj) != null) {
            SearchCommunityDao searchCommunityDao = this.viewModel.getRepository().searchDao;
            if (searchCommunityDao != null) {
                c.b.d observeCommunities = searchCommunityDao.observeCommunities();
                // Errors and completion use the library's default handlers.
                return observeCommunities.k(new CommunityCacheTrimmer(this), c.b.y.b.a.d_4, c.b.y.b.a.c_4, c.b.y.b.a.c_4);
            }
            d6.r.c.g.h("searchCommunityDao");
            throw null;
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
