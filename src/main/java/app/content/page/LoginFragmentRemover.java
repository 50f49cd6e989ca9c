/*
 * On any emission, removes the child fragment tagged "loginFragment" from the host fragment. It
 * does nothing when no such fragment is attached.
 */
package app.content.page;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.functions.Consumer;

public final class LoginFragmentRemover<T> implements Consumer {
    public final LoginHostFragment fragment;

    public LoginFragmentRemover(LoginHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object it) {
        // This tag must match the one the login fragment was added under; otherwise nothing is
        // found and nothing is removed.
        String loginTag = "loginFragment";
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment loginFragment = manager.findFragmentByTag(loginTag);
        if (loginFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(loginFragment);
            transaction.commit();
        }
    }
}
