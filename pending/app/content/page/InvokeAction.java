/*
 * Adapts a stored no-argument function into a Function0 whose invoke runs that action, discards
 * its result and returns Unit.INSTANCE.
 */
package app.content.page;

import d6.Unit;
import d6.r.b.Function0;
import d6.r.c.Lambda;

public final class InvokeAction extends Lambda implements Function0<Unit> {
    private final Function0 action;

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
