/*
 * Shows a LoginDialogFragment for each LoginItem in a LoginHostFragment's child fragment manager,
 * always under the tag "loginFragment". Variant 1 first removes whatever fragment holds that tag,
 * so the newest item replaces the dialog on screen. Variant 0 adds only when no fragment holds the
 * tag, so a dialog already present stays and the new item is dropped. Other variants throw a
 * NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.content.page.LoginHostFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentConsumer<T> implements Consumer<LoginItem> {
    public final int variant;
    public final Object target;

    @Override
    public final void accept(LoginItem loginItem) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                LoginItem item = loginItem;
                FragmentManager fragmentManager = ((LoginHostFragment) this.target).getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                // Drop the previous login fragment before adding a new one.
                Fragment previous = fragmentManager.findFragmentByTag("loginFragment");
                // Were the removal committed asynchronously, the lookup below could still find
                // the old fragment and skip the add.
                if (previous != null) {
                    FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                    removeTransaction.remove(previous);
                    removeTransaction.commitNow();
                }
                FragmentManager addManager = ((LoginHostFragment) this.target).getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(addManager, "childFragmentManager");
                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                // The dialog is created before the tag check, so it is discarded unused whenever a
                // fragment is still found under the tag.
                LoginDialogFragment dialog = LoginDialogFragment.newInstance(item);
                if (addManager.findFragmentByTag("loginFragment") == null) {
                    FragmentTransaction addTransaction = addManager.beginTransaction();
                    addTransaction.add(dialog, "loginFragment");
                    Intrinsics.checkExpressionValueIsNotNull(addTransaction, "fragmentManager\n        …      .add(fragment, tag)");
                    // commit() schedules the add rather than running it, so findFragmentByTag sees
                    // the new dialog only after the transaction has executed.
                    addTransaction.commit();
                    return;
                }
                return;
            }
            throw null;
        }
        LoginItem item = loginItem;
        FragmentManager fragmentManager = ((LoginHostFragment) this.target).getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        Intrinsics.checkExpressionValueIsNotNull(item, "it");
        LoginDialogFragment dialog = LoginDialogFragment.newInstance(item);
        // With no removal step in variant 0, an existing dialog under the tag makes this call do
        // nothing for the new item.
        if (fragmentManager.findFragmentByTag("loginFragment") == null) {
            FragmentTransaction addTransaction = fragmentManager.beginTransaction();
            addTransaction.add(dialog, "loginFragment");
            Intrinsics.checkExpressionValueIsNotNull(addTransaction, "fragmentManager\n        …      .add(fragment, tag)");
            addTransaction.commit();
        }
    }

    public LoginFragmentConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
