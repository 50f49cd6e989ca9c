package unnamed;

import androidx.fragment.app.Fragment;

import app.home.LoginViewModel;
import app.home.MainTabFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

import c.b.x.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 shows or updates the login dialog on a MainTabFragment; action 1 forwards the item into
 * the login view model.
 */
public final class LoginResultConsumer<T> implements f {
    public final int action;
    public final Object target;

    @Override
    public final void f(Object obj) {
        int i = this.action;
        if (i == 0) {
            LoginItem loginItem = (LoginItem) obj;
            Fragment fragment = ((MainTabFragment) this.target).t().I("loginFragment");
            if (fragment == null) {
                MainTabFragment mainTabFragment = (MainTabFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                MainTabFragment.showLogin(mainTabFragment, loginItem);
                return;
            }
            // An existing LoginDialogFragment under the tag is updated in place, so one login
            // dialog lives at a time.
            if (!(fragment instanceof LoginDialogFragment)) {
                a6.n.d.r fragmentManager = ((MainTabFragment) this.target).t();
                if (fragmentManager == null) {
                    throw null;
                }
                // a foreign fragment holds the login tag: drop it before showing the login
                a6.n.d.a0 transaction = new a6.n.d.a(fragmentManager);
                // Zero animations make the removal immediate, clearing the tag before showLogin
                // adds the new dialog.
                transaction.j(0, 0);
                transaction.h(fragment);
                transaction.f();
                MainTabFragment mainTabFragment2 = (MainTabFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                MainTabFragment.showLogin(mainTabFragment2, loginItem);
                return;
            }
            Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
            ((LoginDialogFragment) fragment).updateLoginItem(loginItem);
            return;
        }
        if (i != 1) {
            throw null;
        }
        LoginItem loginItem2 = (LoginItem) obj;
        LoginViewModel loginViewModel = ((MainTabFragment) this.target).getLoginViewModel();
        Intrinsics.checkExpressionValueIsNotNull(loginItem2, "it");
        loginViewModel.loginItems.e(loginItem2);
    }

    public LoginResultConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
