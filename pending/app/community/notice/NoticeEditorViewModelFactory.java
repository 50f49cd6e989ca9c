package app.community.notice;

import android.app.Application;

import c.a.y.notice.NoticeRepository;
import app.data.user.AppUserStore;

/**
 * Builds NoticeEditorViewModel and injects the repository; the user store is fetched but never
 * given to the view model.
 */
public final class NoticeEditorViewModelFactory implements b6.d.c_2 {

    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<AppUserStore> userStoreProvider;

    public final c6.a.a<NoticeRepository> noticeRepositoryProvider;

    public NoticeEditorViewModelFactory(c6.a.a<Application> applicationProvider, c6.a.a<AppUserStore> userStoreProvider, c6.a.a<NoticeRepository> noticeRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userStoreProvider = userStoreProvider;
        this.noticeRepositoryProvider = noticeRepositoryProvider;
    }

    @Override
    public Object get() {
        c6.a.a<Application> applicationProvider = this.applicationProvider;
        c6.a.a<AppUserStore> userStoreProvider = this.userStoreProvider;
        c6.a.a<NoticeRepository> noticeRepositoryProvider = this.noticeRepositoryProvider;
        NoticeEditorViewModel noticeEditorViewModel = new NoticeEditorViewModel(applicationProvider.get());
        AppUserStore appUserStore = userStoreProvider.get();
        // The repository is set after construction, so it stays null if the view model is built
        // any other way.
        noticeEditorViewModel.noticeRepository = noticeRepositoryProvider.get();
        return noticeEditorViewModel;
    }
}
