/*
 * Does nothing with each value beyond the Kotlin not-null check labelled "it", which throws on
 * null.
 */
package app.content.page;

public final class NonNullConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NonNullConsumer INSTANCE = new NonNullConsumer<>();

    public NonNullConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "it");
    }
}
