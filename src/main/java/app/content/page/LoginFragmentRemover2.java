/*
 * Removes the child fragment tagged "loginFragment" from a LoginHostFragment each time a LoginItem
 * arrives; the item's content is never read.
 */
package app.content.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.entercode.LoginItem;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentRemover2<T> implements Consumer<LoginItem> {
    public final LoginHostFragment fragment;

    public LoginFragmentRemover2(LoginHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(LoginItem loginItem) {
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        // This tag must match the one LoginFragmentShower adds the dialog under. When no fragment
        // has that tag, the event changes nothing.
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("loginFragment");
        if (findFragmentByTag != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commit runs the removal later, not immediately, so a lookup made right after can
            // still find the fragment.
            transaction.remove(findFragmentByTag);
            transaction.commit();
        }
    }
}
