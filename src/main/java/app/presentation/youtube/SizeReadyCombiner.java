/*
 * Stateless combiner, shared through instance, that pairs a video Size with a ready flag and
 * returns the Size unchanged. The flag's true or false value is never read; it is only checked for
 * null.
 */
package app.presentation.youtube;

import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

public final class SizeReadyCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final SizeReadyCombiner instance = new SizeReadyCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Size size = (Size) obj;
        Boolean bool = (Boolean) obj2;
        // A null size, or a null flag, throws through the Kotlin not-null check.
        if (size == null) {
            Intrinsics.checkParameterIsNotNull(null, "size");
            throw null;
        } else if (bool != null) {
            return size;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "ready");
            throw null;
        }
    }
}
