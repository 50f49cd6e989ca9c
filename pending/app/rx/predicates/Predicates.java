package app.rx.predicates;

import c.b.x.k;

import java.util.concurrent.Callable;

public final class Predicates {

    /** A predicate that is always {@code true}. */
    public static final AlwaysTrue alwaysTrue = new AlwaysTrue(true);

    /**
     * A {@link Callable} that is always {@code true}.
     */
    public static final Callable<Boolean> alwaysTrueCallable = alwaysTrue;

    /**
     * a() unboxes value, so a null value throws NullPointerException there, while call() returns
     * null.
     */
    public static final class AlwaysTrue implements k<Object>, Callable<Boolean> {
        /**
         * Value returned by this predicate.
         */
        public final Boolean value;

        public AlwaysTrue(Boolean value) {
            this.value = value;
        }

        @Override
        public boolean a(Object object) throws Exception {
            return value;
        }

        @Override
        public Boolean call() throws Exception {
            return value;
        }
    }
}
