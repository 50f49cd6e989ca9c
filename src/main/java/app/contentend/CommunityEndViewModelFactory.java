/*
 * Dagger factory that creates a new CommunityEndViewModel on each get call. It passes the
 * application to the constructor, then assigns the community repository and counter store to the
 * view model's public fields.
 */
package app.contentend;

import android.app.Application;

import app.community.CommunityRepository2;
import app.counter.CounterStore;
import app.home2.CommonPrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityEndViewModelFactory implements Factory {
	public final Provider<Application> applicationProvider;
	public final Provider<CommunityRepository2> communityRepositoryProvider;
	public final Provider<CommonPrefsStore> cacheProvider;
	public final Provider<CounterStore> countManagerProvider;
	
	public CommunityEndViewModelFactory(Provider<Application> applicationProvider, Provider<CommunityRepository2> communityRepositoryProvider, Provider<CommonPrefsStore> cacheProvider, Provider<CounterStore> countManagerProvider) {
		this.applicationProvider = applicationProvider;
		this.communityRepositoryProvider = communityRepositoryProvider;
		this.cacheProvider = cacheProvider;
		this.countManagerProvider = countManagerProvider;
	}
	
	@Override
	public Object get() {
		CommunityEndViewModel viewModel = new CommunityEndViewModel(applicationProvider.get());
		// These fields must be filled here because the constructor takes only the application, and
		// load and setFeedRule both use them.
		viewModel.communityRepository = communityRepositoryProvider.get();
		cacheProvider.get();
		viewModel.countManager = countManagerProvider.get();
		return viewModel;
	}
}
