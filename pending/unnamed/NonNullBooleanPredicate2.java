/*
 * Tests a Boolean by its own value, so true yields true and false yields false. DEFAULT_INSTANCE
 * (kind 0) and ALT_INSTANCE (kind 1) behave alike and hold no other state. A null input goes to
 * Intrinsics.g and then throw null, and any other kind throws at once.
 */
package unnamed;

import c.b.x.Predicate;

import d6.r.c.Intrinsics;

// Passes the boolean through, failing on null.
public final class NonNullBooleanPredicate2<T> implements Predicate {
    public static final NonNullBooleanPredicate2 DEFAULT_INSTANCE;
    public static final NonNullBooleanPredicate2 ALT_INSTANCE;
    public final int kind;

    static {
        DEFAULT_INSTANCE = new NonNullBooleanPredicate2(0);
        ALT_INSTANCE = new NonNullBooleanPredicate2(1);
    }

    public NonNullBooleanPredicate2(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Boolean bool = (Boolean) obj;
            if (bool != null) {
                return bool.booleanValue();
            }
            Intrinsics.g("it");
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        if (bool2 != null) {
            return bool2.booleanValue();
        }
        Intrinsics.g("it");
        throw null;
    }
}
