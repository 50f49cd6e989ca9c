package app.rx.predicates;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

public final class Predicates {

    /** A predicate that is always {@code true}. */
    public static final AlwaysTrue alwaysTrue = new AlwaysTrue(true);

    /**
     * A {@link Callable} that is always {@code true}.
     */
    public static final Callable<Boolean> alwaysTrueCallable = alwaysTrue;

    /**
     * test() unboxes value, so a null value throws NullPointerException there, while call() returns
     * null.
     */
    public static final class AlwaysTrue implements Predicate<Object>, Callable<Boolean> {
        /**
         * Value returned by this predicate.
         */
        public final Boolean value;

        public AlwaysTrue(Boolean value) {
            this.value = value;
        }

        @Override
        public boolean test(Object object) throws Exception {
            return value;
        }

        @Override
        public Boolean call() throws Exception {
            return value;
        }
    }
}
