/*
 * Responds to a LoginItem for a ContentPageFragment; the value is only cast. Variants 0 and 2
 * remove the child fragment tagged "loginFragment" from the child fragment manager when one is
 * present. Variant 1 resets the fragment's loginItem to LoginItem.EMPTY and needs that field set.
 * Any other variant ends in throw null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.SafeLiveData;
import app.content.page.ContentPageFragment;
import app.entercode.LoginItem;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentRemover<T> implements Consumer {
    public final int variant;
    public final Object target;

    public LoginFragmentRemover(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            // found starts true and is cleared when the tag lookup returns null, so variant 2
            // commits only when the tagged fragment exists, the same as variant 0.
            boolean found = true;
            if (variant != 1) {
                if (variant == 2) {
                    LoginItem item = (LoginItem) value;
                    FragmentManager fragmentManager = ((ContentPageFragment) this.target).getChildFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                    Fragment loginFragment = fragmentManager.findFragmentByTag("loginFragment");
                    if (loginFragment == null) {
                        found = false;
                    }
                    if (found) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(loginFragment);
                        // commit() schedules the removal instead of running it at once, and throws
                        // an IllegalStateException if the host's state has already been saved.
                        fragmentTransaction.commit();
                    }
                } else {
                    throw null;
                }
            } else {
                LoginItem item = (LoginItem) value;
                SafeLiveData<LoginItem> safeLiveData = ((ContentPageFragment) this.target).loginItem;
                // Reached only when loginItem has been set; otherwise the branch below throws an
                // UninitializedPropertyAccessException.
                if (safeLiveData != null) {
                    LoginItem.Companion companion = LoginItem.Companion;
                    // Pushes EMPTY into loginItem no matter which LoginItem arrived.
                    safeLiveData.dispatchValue(LoginItem.EMPTY);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginItem");
                throw null;
            }
        } else {
            LoginItem item = (LoginItem) value;
            FragmentManager fragmentManager = ((ContentPageFragment) this.target).getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            Fragment loginFragment = fragmentManager.findFragmentByTag("loginFragment");
            if (loginFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(loginFragment);
                fragmentTransaction.commit();
            }
        }
    }
}
