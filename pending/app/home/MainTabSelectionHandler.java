package app.home;

import io.venti.presentation.main.MainTabBottomView;

import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.account.UserStore;

/**
 * Maps a bottom-tab tap to a view model signal; ordinals are 0 home, 1 write, 2 my page.
 */
public final class MainTabSelectionHandler extends d6.r.c.h implements kotlin.jvm.functions.Function1<MainTabBottomView.Tab, kotlin.Unit> {
    public final MainTabFragment host;

    @Override
    public Object c(Object obj) {
        invoke((MainTabBottomView.Tab) obj);
        return kotlin.Unit.INSTANCE;
    }

    public MainTabSelectionHandler(MainTabFragment mainTabFragment) {
        super(1);
        this.host = mainTabFragment;
    }

    public final void invoke(MainTabBottomView.Tab tab) {
        // Every signal sent here carries NORMAL mode.
        MainTabViewModel.Mode mode = MainTabViewModel.Mode.NORMAL;
        if (tab == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("item");
            throw null;
        }
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any ordinal other than 0, 1 or 2 does nothing.
                if (ordinal == 2) {
                    this.host.getMainTabViewModel().myPageSelected.e(mode);
                }
            } else {
                MainTabViewModel mainTabViewModel = this.host.getMainTabViewModel();
                UserStore userStore = mainTabViewModel.userSessionManager;
                if (userStore == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                    throw null;
                }
                // Guests get a login request for the write action instead of opening write.
                if (userStore.getUser().isGuest()) {
                    mainTabViewModel.loginRequested.e(new RequestLoginEvent(UserAction.WRITE, (String) null, false, 6));
                } else {
                    mainTabViewModel.writeSelected.e(mode);
                }
            }
        } else {
            this.host.getMainTabViewModel().homeSelected.e(mode);
        }
    }
}
