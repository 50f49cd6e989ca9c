package app.content.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeAction2 extends Lambda implements Function0<Unit> {
    private final Function0 action;

    /**
     * Argument order is the reverse of InvokeAction; the second argument is the one invoked.
     */
    public InvokeAction2(Function0 origin, Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
