/*
 * On every emission, whatever its value, pushes a login request for UserAction.WRITE into the
 * fragment view model's login request stream.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import io.reactivex.functions.Consumer;

public final class ContentWriteConsumer<T> implements Consumer<Object> {
    public final LoginHostFragment fragment;

    public ContentWriteConsumer(LoginHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        fragment.getViewModel().loginRequestLiveData.onNext(new RequestLoginEvent(UserAction.WRITE, null, false, 6));
    }
}
