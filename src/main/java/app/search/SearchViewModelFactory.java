/*
 * Builds a new SearchViewModel on each get call from the two providers. The repository is set on
 * the field right after construction, so getRepository works only once get has returned.
 */
package app.search;

import android.app.Application;

import c.a.y.search.SearchDependencies;

public final class SearchViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<SearchDependencies> repositoryProvider;

    public SearchViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<SearchDependencies> repositoryProvider) {
        this.application = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        SearchViewModel searchViewModel = new SearchViewModel(this.application.get());
        searchViewModel.repository = this.repositoryProvider.get();
        return searchViewModel;
    }
}
