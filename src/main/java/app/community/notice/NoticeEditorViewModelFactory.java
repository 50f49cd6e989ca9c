/*
 * Dagger factory that builds a new NoticeEditorViewModel on every get() call from its providers.
 * The application goes to the constructor and the repository is assigned right afterwards, so the
 * view model has no repository during construction. Each call also asks the user store provider
 * for a value.
 */
package app.community.notice;

import android.app.Application;

import c.a.y.notice.NoticeRepository;
import app.account.UserStore;

public final class NoticeEditorViewModelFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<UserStore> userStoreProvider;

    public final javax.inject.Provider<NoticeRepository> noticeRepositoryProvider;

    public NoticeEditorViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UserStore> userStoreProvider, javax.inject.Provider<NoticeRepository> noticeRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userStoreProvider = userStoreProvider;
        this.noticeRepositoryProvider = noticeRepositoryProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<Application> applicationProvider = this.applicationProvider;
        javax.inject.Provider<UserStore> userStoreProvider = this.userStoreProvider;
        javax.inject.Provider<NoticeRepository> noticeRepositoryProvider = this.noticeRepositoryProvider;
        NoticeEditorViewModel noticeEditorViewModel = new NoticeEditorViewModel(applicationProvider.get());
        UserStore appUserStore = userStoreProvider.get();
        noticeEditorViewModel.noticeRepository = noticeRepositoryProvider.get();
        return noticeEditorViewModel;
    }
}
