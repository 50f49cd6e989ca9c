/*
 * Each call to get returns a new CommunityNoticeViewModel built with the Application from its
 * provider, then fills its noticeRepository field from the repository provider.
 */
package app.community.notice;

import android.app.Application;

import app.account.UserStore;
import c.a.y.notice.NoticeRepository;

public final class NoticeViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> contextProvider;
    public final javax.inject.Provider<NoticeRepository> repositoryProvider;
    public final javax.inject.Provider<UserStore> sessionProvider;

    public NoticeViewModelFactory(javax.inject.Provider<Application> provider, javax.inject.Provider<UserStore> provider2, javax.inject.Provider<NoticeRepository> provider3) {
        this.contextProvider = provider;
        this.sessionProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override // b6.d.c_2
    public Object get() {
        CommunityNoticeViewModel communityNoticeViewModel = new CommunityNoticeViewModel(this.contextProvider.get());
        UserStore userStore = this.sessionProvider.get();
        // Set after construction, so the repository is unset until this line runs; the scroll
        // listener throws if it pages with no repository.
        communityNoticeViewModel.noticeRepository = this.repositoryProvider.get();
        return communityNoticeViewModel;
    }
}
