package app.content.page;

import app.common.ui.RequestLoginEvent;

/**
 * Combines the two values into a pair.
 */
public final class PairCreator<T1, T2, R> implements c.b.x.c_2 {
    public static final PairCreator INSTANCE = new PairCreator<>();

    public PairCreator() {
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj2;
        // Both inputs must be non-null; a null Boolean throws before the event is checked.
        if (bool != null) {
            if (requestLoginEvent == null) {
                d6.r.c.g.g("b");
                throw null;
            }
            // ActionResultHandler and NotBlockedFilter read these two values back, so keep this
            // argument order.
            return new d6.f<>(bool, requestLoginEvent);
        }
        d6.r.c.g.g("a");
        throw null;
    }
}
