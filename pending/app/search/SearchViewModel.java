package app.search;

import android.app.Application;

import c.a.y.search.SearchDependencies;
import app.lifecycle.SafeLiveData;
import io.venti.data.community.CommunityMeta;
import io.venti.data.search.SearchCommunityEntity;

import java.util.List;

/**
 * Holds search results and history, both starting as empty lists, and the shared subscriptions.
 */
public final class SearchViewModel extends a6.q.a {
    public final c.b.v.b disposables = new c.b.v.b();
    public final SafeLiveData<List<CommunityMeta>> communityMetas = new SafeLiveData<>(d6.n.c_2.f);
    public final SafeLiveData<List<SearchCommunityEntity>> entities = new SafeLiveData<>(d6.n.c_2.f);
    /**
     * Set by the factory after construction; reading it before then throws.
     */
    public SearchDependencies repository;

    public SearchViewModel(Application application) {
        super(application);
    }

    public final SearchDependencies getRepository() {
        SearchDependencies searchDependencies = this.repository;
        if (searchDependencies != null) {
            return searchDependencies;
        }
        d6.r.c.g.h("searchRepository");
        throw null;
    }

    @Override // a6.q.a
    public void o() {
        // Disposing here cancels pending searches and cache work when the view model is cleared.
        this.disposables.dispose();
    }
}
