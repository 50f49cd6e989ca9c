package app.profile;

import app.common.ui.RequestLoginEvent;

/**
 * Pairs the not-guest flag with a login request event. Both values are required; a null throws.
 */
public final class PairZipper2<T1, T2, R> implements c.b.x.c_2 {
    public static final PairZipper2 INSTANCE = new PairZipper2<>();

    @Override
    public Object a(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj2;
        if (bool == null) {
            d6.r.c.g.g("a");
            throw null;
        } else if (requestLoginEvent != null) {
            return new d6.f<>(bool, requestLoginEvent);
        } else {
            d6.r.c.g.g("b");
            throw null;
        }
    }
}
