package app.search;

import android.app.Application;

import c.a.y.search.SearchDependencies;

/**
 * Builds the view model and injects its dependencies from providers on every get.
 */
public final class SearchViewModelFactory implements b6.d.c_2 {
    public final c6.a.a<Application> application;
    public final c6.a.a<SearchDependencies> repositoryProvider;

    public SearchViewModelFactory(c6.a.a<Application> applicationProvider, c6.a.a<SearchDependencies> repositoryProvider) {
        this.application = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // b6.d.c_2
    public Object get() {
        SearchViewModel searchViewModel = new SearchViewModel(this.application.get());
        // Must be set before use, since getRepository throws while it is null.
        searchViewModel.repository = this.repositoryProvider.get();
        return searchViewModel;
    }
}
