/*
 * Rx consumer that ignores the emitted value and dispatches LoginItem.EMPTY to the fragment's
 * login live data. This resets whatever login item it held.
 */
package app.community.ui;

import app.lifecycle.SafeLiveData;
import app.entercode.LoginItem;
import io.reactivex.functions.Consumer;

public final class LoginStateObserver<T> implements Consumer {

    public final CommunityFragment fragment;

    public LoginStateObserver(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        SafeLiveData<LoginItem> safeLiveData = this.fragment.loginItem;
        safeLiveData.dispatchValue(LoginItem.EMPTY);
    }
}
