/*
 * Removes the fragment tagged "loginFragment" from a UserProfileFragment's child fragment manager
 * on each LoginItem, ignoring the item's contents.
 */
package app.profile;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import app.entercode.LoginItem;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentCloser<T> implements Consumer<LoginItem> {
    public final UserProfileFragment owner;

    public LoginFragmentCloser(UserProfileFragment userProfileFragment) {
        this.owner = userProfileFragment;
    }

    @Override
    public final void accept(LoginItem loginItem) {
        FragmentManager fragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        Fragment fragment = fragmentManager.findFragmentByTag("loginFragment");
        // An absent fragment leaves the manager untouched; the removal is committed rather than
        // run at once, so it takes effect when the manager executes its pending transactions.
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }
}
