/*
 * Tests a Boolean by its own value, so test returns true exactly when the input is Boolean.TRUE.
 * DEFAULT_INSTANCE (kind 0) and ALT_INSTANCE (kind 1) behave alike and hold only their kind, so
 * they can be shared. Any other kind throws.
 */
package unnamed;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

// Passes the boolean through, failing on null.
public final class NonNullBooleanFilter<T> implements Predicate {
    public static final NonNullBooleanFilter DEFAULT_INSTANCE;
    public static final NonNullBooleanFilter ALT_INSTANCE;
    public final int kind;

    static {
        DEFAULT_INSTANCE = new NonNullBooleanFilter(0);
        ALT_INSTANCE = new NonNullBooleanFilter(1);
    }

    public NonNullBooleanFilter(int i) {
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
            // A null input reaches checkParameterIsNotNull with null, which throws, so a null
            // never yields false.
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        if (bool2 != null) {
            return bool2.booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
