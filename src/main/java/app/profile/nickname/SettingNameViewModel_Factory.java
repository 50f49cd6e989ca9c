/*
 * Builds a new SettingNameViewModel on each get() call. The application goes to the constructor,
 * and then the repository and user store providers fill the public fields. Each call asks every
 * provider once.
 */
package app.profile.nickname;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingNameViewModel_Factory implements Factory {
	public final Provider<Application> applicationProvider;
	public final Provider<UserRepository> repositoryProvider;
	public final Provider<UserStore> sessionProvider;

	public SettingNameViewModel_Factory(Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider, Provider<UserStore> sessionProvider) {
		this.applicationProvider = applicationProvider;
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
	}

	@Override
	public Object get() {
		SettingNameViewModel viewModel = new SettingNameViewModel(this.applicationProvider.get());
		viewModel.userRepository = this.repositoryProvider.get();
		viewModel.userSessionManager = this.sessionProvider.get();
		return viewModel;
	}
}
