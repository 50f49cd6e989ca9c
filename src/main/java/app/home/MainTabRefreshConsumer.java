/*
 * For each Boolean emitted, asks the login view model held by the settings fragment to request
 * login. The Boolean's value does not change what happens.
 */
package app.home;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MainTabRefreshConsumer<T> implements Consumer {
    public final SettingFragment fragment;

    public MainTabRefreshConsumer(SettingFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        Boolean it = (Boolean) o;
        LoginViewModel mainTabViewModel = this.fragment.mainTabViewModel;
        // mainTabViewModel is late-set; an emission before it is assigned throws.
        if (mainTabViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTabViewModel");
            throw null;
        }
        mainTabViewModel.requestLogin();
    }
}
