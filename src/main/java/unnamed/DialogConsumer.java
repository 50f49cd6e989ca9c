/*
 * Consumer whose mode picks one of four actions on a UserProfileFragment, ignoring the emitted
 * value: reload the user info, refresh the contents child list, open an options dialog, or finish
 * the host activity. Any other mode throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import app.common.ui.CommonDialogFragment;
import app.content.page.ContentListFragment;
import app.profile.UserProfileFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConsumer<T> implements Consumer<Object> {
    public final int switching_field;
    public final Object target;

    public DialogConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            ((UserProfileFragment) this.target).getUserProfileViewModel().loadUserInfo(true);
        } else if (i == 1) {
            Fragment contentsFragment = ((UserProfileFragment) this.target).getChildFragmentManager().findFragmentByTag("userProfileContents");
            // The child found under "userProfileContents" is refreshed only if it is a
            // ContentListFragment, and a missing or different fragment is ignored.
            if (contentsFragment instanceof ContentListFragment) {
                ((ContentListFragment) contentsFragment).refresh();
            }
        } else if (i == 2) {
            FragmentManager childFragmentManager = ((UserProfileFragment) this.target).getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // A new dialog is built and filled with menuItems on every emission. It is added only
            // when nothing is registered under "option_dialog", so repeated emissions open at most
            // one dialog.
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.addItems(((UserProfileFragment) this.target).menuItems);
            if (childFragmentManager.findFragmentByTag("option_dialog") == null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(commonDialogFragment, "option_dialog");
                Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        …      .add(fragment, tag)");
                transaction.commit();
            }
        } else if (i == 3) {
            Activity activity = ((UserProfileFragment) this.target).getActivity();
            // A fragment that is not attached to an activity gets null here, and finish is then
            // skipped.
            if (activity != null) {
                activity.finish();
            }
        } else {
            throw null;
        }
    }
}
