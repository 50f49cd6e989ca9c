package app.content.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeAction extends Lambda implements Function0<Unit> {
    private final Function0 action;

    /**
     * Only action is kept and invoked; origin is ignored.
     */
    public InvokeAction(Function0 action, Function0 origin) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
