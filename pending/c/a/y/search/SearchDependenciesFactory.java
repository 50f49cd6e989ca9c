package c.a.y.search;

/**
 * Builds a new holder per get(), taking the current value from each provider.
 */
public final class SearchDependenciesFactory implements b6.d.c_2 {
    public final c6.a.a<SearchCommunityApi> searchApiProvider;
    public final c6.a.a<SearchCommunityDao> searchDaoProvider;

    public SearchDependenciesFactory(c6.a.a<SearchCommunityApi> searchApiProvider, c6.a.a<SearchCommunityDao> searchDaoProvider) {
        this.searchApiProvider = searchApiProvider;
        this.searchDaoProvider = searchDaoProvider;
    }

    @Override
    public Object get() {
        c6.a.a<SearchCommunityApi> apiProvider = this.searchApiProvider;
        c6.a.a<SearchCommunityDao> daoProvider = this.searchDaoProvider;
        SearchDependencies searchDependencies = new SearchDependencies();
        // The API is requested before the DAO, so both get built in that order.
        searchDependencies.searchApi = apiProvider.get();
        searchDependencies.searchDao = daoProvider.get();
        return searchDependencies;
    }
}
