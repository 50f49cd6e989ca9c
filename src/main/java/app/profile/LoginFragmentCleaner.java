/*
 * Removes the fragment tagged "loginFragment" from a UserListFragment's child fragment manager
 * whenever a LoginItem arrives; the item itself is not read.
 */
package app.profile;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import app.entercode.LoginItem;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentCleaner<T> implements Consumer<LoginItem> {
    public final UserListFragment owner;

    public LoginFragmentCleaner(UserListFragment userListFragment) {
        this.owner = userListFragment;
    }

    @Override
    public final void accept(LoginItem loginItem) {
        FragmentManager fragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        Fragment fragment = fragmentManager.findFragmentByTag("loginFragment");
        // When no tagged fragment is present the call does nothing, so repeated items cause no
        // change. In UserListFragment this runs just before LoginFragmentShower for the same item.
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }
}
