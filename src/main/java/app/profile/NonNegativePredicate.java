/*
 * Passes only integers of zero or more, dropping the -1 not-found index that UserIndexFinder
 * returns.
 */
package app.profile;

public final class NonNegativePredicate<T> implements io.reactivex.functions.Predicate<Integer> {
    @Override
    public final boolean test(Integer it) {
        return it >= 0;
    }

    public static final NonNegativePredicate INSTANCE = new NonNegativePredicate();
}
