/*
 * Shows a LoginDialogFragment built from each LoginItem in a UserListFragment's child fragment
 * manager, keeping at most one under the tag "loginFragment".
 */
package app.profile;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentShower<T> implements Consumer<LoginItem> {
    public final UserListFragment owner;

    public LoginFragmentShower(UserListFragment userListFragment) {
        this.owner = userListFragment;
    }

    @Override
    public final void accept(LoginItem loginItem) {
        FragmentManager fragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
        LoginDialogFragment newInstance = LoginDialogFragment.newInstance(loginItem);
        // When a fragment with the tag already exists, the new dialog is dropped. In
        // UserListFragment, LoginFragmentCleaner handles each item first.
        if (fragmentManager.findFragmentByTag("loginFragment") == null) {
            // The transaction is obtained from k3.d.b.a.a.d with the dialog and the tag, and it
            // takes effect only once committed.
            FragmentTransaction transaction = k3.d.b.a.a.d(fragmentManager, 0, newInstance, "loginFragment", 1);
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        …      .add(fragment, tag)");
            transaction.commit();
        }
    }
}
