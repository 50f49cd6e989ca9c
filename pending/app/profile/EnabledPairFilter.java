package app.profile;

import app.common.ui.RequestLoginEvent;

/**
 * Passes pairs whose login request event has not already been consumed.
 */
public final class EnabledPairFilter<T> implements c.b.x.k {
    public static final EnabledPairFilter INSTANCE = new EnabledPairFilter<>();

    @Override
    public boolean a(Object obj) {
        d6.f fVar2 = (d6.f) obj;
        if (fVar2 == null) {
            d6.r.c.g.g("it");
            throw null;
        }
        return !((RequestLoginEvent) fVar2.g_3).consumed;
    }
}
