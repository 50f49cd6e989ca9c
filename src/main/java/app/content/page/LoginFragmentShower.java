/*
 * Opens the login dialog inside a LoginHostFragment when a user action requires a login. It maps
 * the action to a MyPageReferrer, builds a LoginDialogFragment from that referrer through
 * LoginItem.Companion.map, and commits it under the tag "loginFragment". It skips that step if a
 * fragment with the tag already exists. LoginFragmentRemover2 removes the fragment under the same
 * tag.
 */
package app.content.page;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.common.ui.UserAction;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;
import app.referrer.MyPageReferrer;
import com.android.tools.r8.GeneratedOutlineSupport;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentShower<T> implements Consumer<UserAction> {
    public final LoginHostFragment fragment;

    public LoginFragmentShower(LoginHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(UserAction userAction) {
        UserAction userAction2 = userAction;
        Intrinsics.checkExpressionValueIsNotNull(userAction2, "it");
        // Picks the referrer reported by the login dialog for the action that needed a login.
        MyPageReferrer myPageReferrer = MyPageReferrer.OTHERS;
        // The mapping goes by enum ordinal, so reordering UserAction changes it without any error.
        // Ordinals 0 and 1 give UPLOAD, 2 gives JOIN, 4 and 5 give REPLY_END, 8 gives
        // CONTENT_UPVOTE and 10 gives REPLY_UPVOTE. Any other ordinal, such as 3 or 9, keeps
        // OTHERS.
        switch (userAction2.ordinal()) {
            case 0:
            case 1:
                myPageReferrer = MyPageReferrer.UPLOAD;
                break;
            case 2:
                myPageReferrer = MyPageReferrer.JOIN;
                break;
            case 4:
            case 5:
                myPageReferrer = MyPageReferrer.REPLY_END;
                break;
            case 8:
                myPageReferrer = MyPageReferrer.CONTENT_UPVOTE;
                break;
            case 10:
                myPageReferrer = MyPageReferrer.REPLY_UPVOTE;
                break;
        }
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        // The dialog is built even when the tag check below then stops it from being added.
        LoginDialogFragment newInstance = LoginDialogFragment.newInstance(LoginItem.Companion.map(myPageReferrer));
        // This check stops repeated actions from stacking a second dialog on top of one already
        // attached.
        if (fragmentManager.findFragmentByTag("loginFragment") == null) {
            FragmentTransaction a = GeneratedOutlineSupport.d(fragmentManager, 0, newInstance, "loginFragment", 1);
            Intrinsics.checkExpressionValueIsNotNull(a, "fragmentManager\n        \u2026      .add(fragment, tag)");
            a.commit();
        }
    }
}
