package app.content.page;

import app.common.ui.RequestLoginEvent;

/**
 * Passes only pairs whose login request event has not been consumed yet
 */
public final class NotBlockedFilter<T> implements c.b.x.k {
    public static final NotBlockedFilter INSTANCE = new NotBlockedFilter<>();

    public NotBlockedFilter() {
    }

    @Override
    public final boolean a(Object obj) {
        d6.f pair = (d6.f) obj;
        if (pair != null) {
            // ActionResultHandler sets isConsumed before acting, so an event it has handled is not
            // let through here again.
            return !((RequestLoginEvent) pair.g_3).isConsumed;
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
