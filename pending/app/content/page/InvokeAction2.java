/*
 * Works like InvokeAction: invoke runs the stored action and returns Unit.INSTANCE. The difference
 * is that the action is the constructor's second argument, not its first.
 */
package app.content.page;

import d6.Unit;
import d6.r.b.Function0;
import d6.r.c.Lambda;

public final class InvokeAction2 extends Lambda implements Function0<Unit> {
    private final Function0 action;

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
