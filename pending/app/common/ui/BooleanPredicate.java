/*
 * Returns the Boolean value of its argument, with one shared instance held in a static field.
 */
package app.common.ui;

import c.b.x.k;
import d6.r.c.Intrinsics;

public final class BooleanPredicate<T> implements k {
    public static final BooleanPredicate instance = new BooleanPredicate<>();

    @Override
    public boolean a(Object obj) {
        // An argument that is not a Boolean fails here with ClassCastException, before the null
        // check below.
        Boolean bool = (Boolean) obj;
        // A null argument never returns normally.
        if (bool == null) {
            Intrinsics.g("it");
            throw null;
        }
        return bool.booleanValue();
    }
}
