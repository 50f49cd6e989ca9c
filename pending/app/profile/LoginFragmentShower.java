package app.profile;

import a6.n.d.FragmentManager;
import a6.n.d.FragmentTransaction;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;
import c.b.x.Consumer;
import d6.r.c.Intrinsics;

/**
 * Adds the login dialog for the user list; same tag and duplicate guard as LoginFragmentAdder.
 */
public final class LoginFragmentShower<T> implements Consumer<LoginItem> {
    public final UserListFragment owner;

    public LoginFragmentShower(UserListFragment userListFragment) {
        this.owner = userListFragment;
    }

    @Override
    public final void f(LoginItem loginItem) {
        FragmentManager fragmentManager = this.owner.t();
        Intrinsics.b(fragmentManager, "childFragmentManager");
        Intrinsics.b(loginItem, "loginItem");
        LoginDialogFragment newInstance = LoginDialogFragment.newInstance(loginItem);
        // Skips the add when a dialog with this tag is already attached.
        if (fragmentManager.I("loginFragment") == null) {
            FragmentTransaction transaction = k3.d.b.a.a.d(fragmentManager, 0, newInstance, "loginFragment", 1);
            Intrinsics.b(transaction, "fragmentManager\n        …      .add(fragment, tag)");
            transaction.f();
        }
    }
}
