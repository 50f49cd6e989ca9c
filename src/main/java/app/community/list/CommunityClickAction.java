/*
 * A zero-argument function that passes a fixed community to a one-argument callback and returns
 * Unit, so code that accepts only a no-argument action can still report a community click.
 */
package app.community.list;

import io.venti.data.community.CommunityMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommunityClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1 callback;
    public final CommunityMeta meta;

    public CommunityClickAction(Function1 function1, CommunityMeta communityMeta) {
        super(0);
        this.callback = function1;
        this.meta = communityMeta;
    }

    @Override
    public Unit invoke() {
        this.callback.invoke(this.meta);
        return Unit.INSTANCE;
    }
}
