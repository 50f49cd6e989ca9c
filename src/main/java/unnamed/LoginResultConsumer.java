/*
 * Routes LoginItem emissions for a MainTabFragment target. Action 0 makes sure the item reaches a
 * login dialog under the tag loginFragment. It shows a new dialog when none exists, removes any
 * other fragment holding that tag and then shows one, or hands the item to the existing
 * LoginDialogFragment. Action 1 forwards the item to the login view model's event relay.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.home.LoginViewModel;
import app.home.MainTabFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultConsumer<T> implements Consumer {
    public final int action;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        if (i == 0) {
            LoginItem loginItem = (LoginItem) obj;
            // The tag lookup picks one of three paths: no fragment, a fragment of another type, or
            // an existing login dialog.
            Fragment fragment = ((MainTabFragment) this.target).getChildFragmentManager().findFragmentByTag("loginFragment");
            if (fragment == null) {
                MainTabFragment mainTabFragment = (MainTabFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                MainTabFragment.showLogin(mainTabFragment, loginItem);
                return;
            }
            if (!(fragment instanceof LoginDialogFragment)) {
                androidx.fragment.app.FragmentManager fragmentManager = ((MainTabFragment) this.target).getChildFragmentManager();
                if (fragmentManager == null) {
                    throw null;
                }
                // a foreign fragment holds the login tag: drop it before showing the login
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Zero for both animation resources means the removal plays no transition.
                transaction.setCustomAnimations(0, 0);
                transaction.remove(fragment);
                // commit schedules the removal, so showLogin is called before the transaction has
                // been executed.
                transaction.commit();
                MainTabFragment mainTabFragment2 = (MainTabFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                MainTabFragment.showLogin(mainTabFragment2, loginItem);
                return;
            }
            // An existing dialog receives the new item, so no second dialog is created.
            Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
            ((LoginDialogFragment) fragment).submitLoginItem(loginItem);
            return;
        }
        if (i != 1) {
            throw null;
        }
        LoginItem loginItem2 = (LoginItem) obj;
        LoginViewModel loginViewModel = ((MainTabFragment) this.target).getLoginViewModel();
        Intrinsics.checkExpressionValueIsNotNull(loginItem2, "it");
        // The item is passed to the relay unchanged, and the relay's subscribers handle it.
        loginViewModel.eventRelay.onNext(loginItem2);
    }

    public LoginResultConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
