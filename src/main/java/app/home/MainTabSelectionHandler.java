package app.home;

import io.venti.presentation.main.MainTabBottomView;

import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.account.UserStore;

/**
 * Kotlin lambda run when a bottom tab is tapped, turning the tab's ordinal into a signal on the
 * main tab view model. Ordinal 0 and 2 emit NORMAL on loginModeRelay and loginModeAfterRelay;
 * ordinal 1 checks the session first; other ordinals do nothing.
 */
public final class MainTabSelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainTabFragment host;

    @Override
    public Object invoke(Object obj) {
        invoke((MainTabBottomView.Tab) obj);
        return kotlin.Unit.INSTANCE;
    }

    public MainTabSelectionHandler(MainTabFragment mainTabFragment) {
        super(1);
        this.host = mainTabFragment;
    }

    public final void invoke(MainTabBottomView.Tab tab) {
        LoginViewModel.LoginMode mode = LoginViewModel.LoginMode.NORMAL;
        if (tab == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("item");
            throw null;
        }
        // Branching uses the enum's declaration position, so reordering Tab constants changes
        // which relay each tab triggers.
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.host.getMainTabViewModel().loginModeAfterRelay.onNext(mode);
                }
            } else {
                LoginViewModel mainTabViewModel = this.host.getMainTabViewModel();
                UserStore userStore = mainTabViewModel.userSessionManager;
                // The session manager must be injected before a tap on the second tab, or
                // UninitializedPropertyAccessException is thrown.
                if (userStore == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                    throw null;
                }
                // Guests get a login request for a write action; signed-in users get NORMAL on
                // loginRequestRelay.
                if (userStore.getUser().isGuest()) {
                    mainTabViewModel.clickRelay.onNext(new RequestLoginEvent(UserAction.WRITE, (String) null, false, 6));
                } else {
                    mainTabViewModel.loginRequestRelay.onNext(mode);
                }
            }
        } else {
            this.host.getMainTabViewModel().loginModeRelay.onNext(mode);
        }
    }
}
