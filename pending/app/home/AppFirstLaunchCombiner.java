package app.home;

/**
 * True only when the app has been created and has no app token.
 */
public final class AppFirstLaunchCombiner<T1, T2, R> implements c.b.x.c_2 {
    public static final AppFirstLaunchCombiner INSTANCE = new AppFirstLaunchCombiner<>();

    @Override
    public Object a(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        if (bool == null) {
            d6.r.c.g.g("hasAppToken");
            throw null;
        } else if (bool2 != null) {
            // Both inputs must be non-null or it throws.
            return Boolean.valueOf(bool2.booleanValue() && !bool.booleanValue());
        } else {
            d6.r.c.g.g("appCreated");
            throw null;
        }
    }
}
