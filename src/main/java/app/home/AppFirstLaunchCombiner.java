/*
 * Combines two Boolean values into a flag that is true only when the second (appCreated) is true
 * and the first (hasAppToken) is false; a null on either side throws a Kotlin NPE naming it.
 */
package app.home;

public final class AppFirstLaunchCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final AppFirstLaunchCombiner INSTANCE = new AppFirstLaunchCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        if (bool == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("hasAppToken");
            throw null;
        } else if (bool2 != null) {
            // Example: hasAppToken false and appCreated true give true; any other pair gives
            // false.
            return Boolean.valueOf(bool2.booleanValue() && !bool.booleanValue());
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("appCreated");
            throw null;
        }
    }
}
