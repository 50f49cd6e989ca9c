/*
 * Shows a LoginDialogFragment for each LoginItem in a UserProfileFragment's child fragment
 * manager, unless a fragment under the tag "loginFragment" is already present.
 */
package app.profile;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentAdder<T> implements Consumer<LoginItem> {
    public final UserProfileFragment owner;

    public LoginFragmentAdder(UserProfileFragment userProfileFragment) {
        this.owner = userProfileFragment;
    }

    @Override
    public final void accept(LoginItem loginItem) {
        FragmentManager fragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
        LoginDialogFragment newInstance = LoginDialogFragment.newInstance(loginItem);
        // The tag check stops repeated items from stacking dialogs; when a tagged fragment already
        // exists, the dialog built just above is dropped.
        if (fragmentManager.findFragmentByTag("loginFragment") == null) {
            // The transaction comes from k3.d.b.a.a.d with the dialog and the tag, and nothing is
            // added until commit runs.
            FragmentTransaction transaction = k3.d.b.a.a.d(fragmentManager, 0, newInstance, "loginFragment", 1);
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        …      .add(fragment, tag)");
            transaction.commit();
        }
    }
}
