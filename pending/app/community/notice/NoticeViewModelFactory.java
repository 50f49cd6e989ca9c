package app.community.notice;

import android.app.Application;

import app.account.UserStore;
import c.a.y.notice.NoticeRepository;

/**
 * Builds the notice view model from providers; only the repository is injected into it.
 */
public final class NoticeViewModelFactory implements b6.d.c_2 {
    public final c6.a.a<Application> contextProvider;
    public final c6.a.a<NoticeRepository> repositoryProvider;
    public final c6.a.a<UserStore> sessionProvider;

    public NoticeViewModelFactory(c6.a.a<Application> provider, c6.a.a<UserStore> provider2, c6.a.a<NoticeRepository> provider3) {
        this.contextProvider = provider;
        this.sessionProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override // b6.d.c_2
    public Object get() {
        CommunityNoticeViewModel communityNoticeViewModel = new CommunityNoticeViewModel(this.contextProvider.get());
        // The session store is fetched from its provider but not handed to the view model.
        UserStore userStore = this.sessionProvider.get();
        communityNoticeViewModel.noticeRepository = this.repositoryProvider.get();
        return communityNoticeViewModel;
    }
}
