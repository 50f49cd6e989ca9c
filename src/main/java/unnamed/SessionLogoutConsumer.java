/*
 * Acts on a ConfirmViewModel target and ignores the emitted value. Action 0 sets the sent flag to
 * true, and action 1 clears the user session.
 */
package unnamed;

import app.account.UserStore;
import app.confirm.ConfirmViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SessionLogoutConsumer<T> implements Consumer<Object> {
    public final int action;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        if (i == 0) {
            ((ConfirmViewModel) this.target).sent.o(Boolean.TRUE);
            return;
        }
        if (i != 1) {
            throw null;
        }
        UserStore userStore = ((ConfirmViewModel) this.target).session;
        // The session store is late-initialised. If it is unset, this throws rather than skipping
        // the clear.
        if (userStore != null) {
            userStore.clearSession();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
    }

    public SessionLogoutConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
