/*
 * Predicate that returns a Boolean's own value and throws a NullPointerException for null.
 * DEFAULT_INSTANCE (mode 0) and ALT_INSTANCE (mode 1) are shared instances built once in the
 * static block.
 */
package unnamed;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullBooleanPredicate<T> implements Predicate {
    public static final NonNullBooleanPredicate ALT_INSTANCE;
    public static final NonNullBooleanPredicate DEFAULT_INSTANCE;
    public final int switching_field;

    @Override
    public final boolean test(Object obj) {
        int i = this.switching_field;
        // Modes 0 and 1 behave identically, and any other mode throws a NullPointerException.
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            if (bool != null) {
                return bool.booleanValue();
            }
            // throwJavaNpe raises a NullPointerException, so a null element fails the stream
            // instead of being filtered out.
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else if (i != 1) {
            throw null;
        } else {
            Boolean bool = (Boolean) obj;
            if (bool != null) {
                return bool.booleanValue();
            }
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }

    static {
        NonNullBooleanPredicate nonNullBooleanPredicate = new NonNullBooleanPredicate(0);
        DEFAULT_INSTANCE = nonNullBooleanPredicate;
        NonNullBooleanPredicate nonNullBooleanPredicate2 = new NonNullBooleanPredicate(1);
        ALT_INSTANCE = nonNullBooleanPredicate2;
    }

    public NonNullBooleanPredicate(int i) {
        this.switching_field = i;
    }
}
