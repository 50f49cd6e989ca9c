/*
 * Passes a login item only while the session's user key reports isUser as false, checked through
 * the host fragment's session holder each time an item is tested; the item itself is only
 * null-checked.
 */
package app.content.page;

import app.account.UserStore;
import app.entercode.LoginItem;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerFilter<T> implements Predicate<LoginItem> {
    public final LoginHostFragment viewModel;

    public OwnerFilter(LoginHostFragment loginHostFragment) {
        this.viewModel = loginHostFragment;
    }

    @Override
    public final boolean test(LoginItem loginItem) {
        if (loginItem != null) {
            UserStore userSessionManager = this.viewModel.getSessionHolder().userSessionManager;
            if (userSessionManager != null) {
                return !userSessionManager.getUserKey().isUser();
            }
            // userSessionManager must be set before any item arrives; otherwise the test throws
            // instead of returning false.
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
