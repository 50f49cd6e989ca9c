package app.common.ui;

import c.b.x.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only non-null true Booleans; a null input fails through the "it" null check instead of
 * being treated as false.
 */
public final class BooleanPredicate<T> implements k {
    public static final BooleanPredicate instance = new BooleanPredicate<>();

    @Override
    public boolean a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            Intrinsics.checkParameterIsNotNull("it");
            throw null;
        }
        return bool.booleanValue();
    }
}
