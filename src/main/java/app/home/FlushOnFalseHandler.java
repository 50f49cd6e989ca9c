/*
 * Callback taking a Boolean for the main tab fragment. A false value asks for login by pushing a
 * FLUSH login request onto the tab view model's click relay; true does nothing.
 */
package app.home;

import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlushOnFalseHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainTabFragment fragment;

    public FlushOnFalseHandler(MainTabFragment n) {
        super(1);
        this.fragment = n;
    }

    @Override
    public Unit invoke(Boolean boolean0) {
        // A null argument fails here on unboxing.
        if (!boolean0) {
            this.fragment.getMainTabViewModel().clickRelay.onNext(new RequestLoginEvent(UserAction.FLUSH, null, false, 6));
        }
        return Unit.INSTANCE;
    }
}
