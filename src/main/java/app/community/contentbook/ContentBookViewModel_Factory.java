/*
 * Dagger factory that builds a new ContentBookViewModel on every get(), resolving four providers
 * but keeping only the application and the community repository.
 */
package app.community.contentbook;

import android.app.Application;

import app.community.CommunityRepository2;
import app.content.ContentRepository;
import app.counter.CounterStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentBookViewModel_Factory implements Factory<ContentBookViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<ContentRepository> dataSourceProvider;

  public final Provider<CommunityRepository2> repositoryProvider;

  public final Provider<CounterStore> cacheProvider;

  public ContentBookViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<ContentRepository> dataSourceProvider,
      Provider<CommunityRepository2> repositoryProvider,
      Provider<CounterStore> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ContentBookViewModel get() {
    ContentBookViewModel viewModel = new ContentBookViewModel(applicationProvider.get());
    // the content repository and the counter store are resolved but not kept
    dataSourceProvider.get();
    // The repository is set after construction, so the view model's constructor runs while
    // repository is still null.
    viewModel.repository = repositoryProvider.get();
    cacheProvider.get();
    return viewModel;
  }
}
