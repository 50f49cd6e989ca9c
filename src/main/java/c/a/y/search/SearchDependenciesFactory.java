/*
 * Dagger factory that creates a new SearchDependencies on each get() and sets its API and DAO from
 * the two providers. Those providers are typically backed by SearchApiFactory and
 * SearchDaoFactory.
 */
package c.a.y.search;

public final class SearchDependenciesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SearchCommunityApi> searchApiProvider;
    public final javax.inject.Provider<SearchCommunityDao> searchDaoProvider;

    public SearchDependenciesFactory(javax.inject.Provider<SearchCommunityApi> searchApiProvider, javax.inject.Provider<SearchCommunityDao> searchDaoProvider) {
        this.searchApiProvider = searchApiProvider;
        this.searchDaoProvider = searchDaoProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<SearchCommunityApi> apiProvider = this.searchApiProvider;
        javax.inject.Provider<SearchCommunityDao> daoProvider = this.searchDaoProvider;
        SearchDependencies searchDependencies = new SearchDependencies();
        // The API is requested before the DAO. Each provider is called once per get(), so any
        // sharing comes from their scoping.
        searchDependencies.searchApi = apiProvider.get();
        searchDependencies.searchDao = daoProvider.get();
        return searchDependencies;
    }
}
