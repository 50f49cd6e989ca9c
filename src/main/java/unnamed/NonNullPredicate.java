/*
 * Predicate that returns the Boolean item itself as the filter result, so true keeps an item and
 * false drops it; both shared instances behave the same, and a null item throws from the Kotlin
 * parameter check.
 */
package unnamed;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullPredicate<T> implements Predicate {
    public static final NonNullPredicate NULL_CHECK = new NonNullPredicate<>(0);
    public static final NonNullPredicate NULL_CHECK_ALT = new NonNullPredicate<>(1);
    public final int kind;

    public NonNullPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Only kinds 0 and 1 are handled; any other kind throws NullPointerException.
                throw null;
            }
            if (((Boolean) obj) == null) {
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
        } else if (((Boolean) obj) == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return (Boolean) obj;
    }
}
