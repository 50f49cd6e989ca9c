package app.home;

import app.common.ui.RequestLoginEvent;

/**
 * Pairs the login state with a click event; both must be non-null or it throws.
 */
public final class LoginCombiner<T1, T2, R> implements c.b.x.c_2 {
    public static final LoginCombiner INSTANCE = new LoginCombiner<>();

    @Override
    public Object a(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj2;
        if (bool == null) {
            d6.r.c.g.g("loggedIn");
            throw null;
        } else if (requestLoginEvent != null) {
            return new d6.f<>(bool, requestLoginEvent);
        } else {
            d6.r.c.g.g("click");
            throw null;
        }
    }
}
