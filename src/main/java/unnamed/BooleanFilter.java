/*
 * Passes or drops items in a stream of Boolean values by returning each item unboxed as the filter
 * result, so TRUE passes and FALSE is dropped. Five shared instances with ids 0 to 4 exist, and
 * every id runs the same check; id 0 reaches its copy by falling out of the switch. Any other id
 * throws a NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanFilter<T> implements Predicate {
    public static final BooleanFilter FIRST = new BooleanFilter(0);
    public static final BooleanFilter SECOND = new BooleanFilter(1);
    public static final BooleanFilter THIRD = new BooleanFilter(2);
    public static final BooleanFilter FOURTH = new BooleanFilter(3);
    public static final BooleanFilter FIFTH = new BooleanFilter(4);
    // The same instances under the names the content page reads them by.
    public static final BooleanFilter SLOT0 = FIRST;
    public static final BooleanFilter SLOT1 = SECOND;
    public static final BooleanFilter SLOT2 = THIRD;
    public static final BooleanFilter SLOT3 = FOURTH;
    public static final BooleanFilter SLOT4 = FIFTH;
    // selects which branch test runs
    public final int $id;

    /**
     * Any id is accepted at construction; only 0 to 4 are handled later by test.
     */
    public BooleanFilter(int id) {
        this.$id = id;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 4: {
                Boolean value = (Boolean)object;
                // A null item never passes. checkParameterIsNotNull is called with null, and if it
                // returns, throw null raises a NullPointerException, so a null ends in an
                // exception instead of a false result.
                if (value != null) return value;
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            case 3: {
                Boolean value = (Boolean)object;
                if (value != null) return value;
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            case 2: {
                Boolean value = (Boolean)object;
                if (value != null) return value;
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            case 1: {
                Boolean value = (Boolean)object;
                if (value != null) return value;
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            case 0: 
        }
        Boolean value = (Boolean)object;
        if (value != null) return value;
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
