package app.content.page;

import androidx.fragment.app.Fragment;

import a6.n.d.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.functions.Consumer;

public final class LoginFragmentRemover<T> implements Consumer {
    public final LoginHostFragment fragment;

    public LoginFragmentRemover(LoginHostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Removes the login child fragment if it is attached; absent fragment means no transaction.
     */
    @Override
    public void accept(Object it) {
        String loginTag = "loginFragment";
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment loginFragment = manager.findFragmentByTag(loginTag);
        if (loginFragment != null) {
            FragmentTransaction transaction = new BackStackRecord(manager);
            transaction.h(loginFragment);
            transaction.f();
        }
    }
}
