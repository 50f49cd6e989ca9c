/*
 * Shows login items on the community fragment. Kind 0 always opens a fresh dialog for the item;
 * kind 1 first looks up the "loginFragment" tag and hands the item to a LoginDialogFragment found
 * there, replaces any other fragment holding the tag, or opens a fresh dialog when the tag is
 * free.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.community.ui.CommunityFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

// Shows the login dialog of the community page, reusing an open one when possible.
public final class LoginItemConsumer<T> implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object owner;

    public LoginItemConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                LoginItem loginItem = (LoginItem) obj;
                Fragment fragment = ((CommunityFragment) this.owner).getChildFragmentManager().findFragmentByTag("loginFragment");
                if (fragment != null) {
                    // Reuse passes the item to the open dialog, so no second dialog is created
                    // here.
                    if (fragment instanceof LoginDialogFragment) {
                        LoginDialogFragment loginDialogFragment = (LoginDialogFragment) fragment;
                        // A null item throws here instead of reaching the dialog.
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                        loginDialogFragment.submitLoginItem(loginItem);
                    } else {
                        androidx.fragment.app.FragmentManager childFragmentManager = ((CommunityFragment) this.owner).getChildFragmentManager();
                        if (childFragmentManager != null) {
                            androidx.fragment.app.FragmentTransaction backStackTransaction = childFragmentManager.beginTransaction();
                            // Zero animations make the removal run with no enter or exit
                            // transition.
                            backStackTransaction.setCustomAnimations(0, 0);
                            // Any other fragment under the tag is removed before a new dialog is
                            // shown for the item.
                            backStackTransaction.remove(fragment);
                            backStackTransaction.commit();
                            CommunityFragment communityFragment = (CommunityFragment) this.owner;
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                            CommunityFragment.showLoginDialog(communityFragment, loginItem);
                        } else {
                            throw null;
                        }
                    }
                } else {
                    CommunityFragment communityFragment2 = (CommunityFragment) this.owner;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loginItem, "loginItem");
                    CommunityFragment.showLoginDialog(communityFragment2, loginItem);
                }
            } else {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            // Kind 0 skips the lookup, so an existing dialog is neither reused nor removed.
            LoginItem loginItem2 = (LoginItem) obj;
            CommunityFragment communityFragment3 = (CommunityFragment) this.owner;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loginItem2, "it");
            CommunityFragment.showLoginDialog(communityFragment3, loginItem2);
        }
    }
}
