/*
 * Stateless BiFunction, shared through INSTANCE, that combines a Boolean and an Integer into a
 * kotlin Pair in that order; the null checks name the two values full and position.
 */
package app.camera.editor;

public final class CompletePairFunction<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final CompletePairFunction INSTANCE = new CompletePairFunction<>();

    @Override
    public Object apply(Object bool, Object num) {
        Boolean bool2 = (Boolean) bool;
        Integer num2 = (Integer) num;
        // A null in either argument throws an exception instead of producing a pair.
        if (bool2 == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "full");
            throw null;
        } else if (num2 != null) {
            return new kotlin.Pair<>(bool2, num2);
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "position");
            throw null;
        }
    }
}
