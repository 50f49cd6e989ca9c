/*
 * Ignores the emitted value and calls handler with the stored RecentSearchItem, so any event
 * stream can trigger the same callback for that header.
 */
package app.search;

public final class RecentItemConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final kotlin.jvm.functions.Function1 handler;
    public final RecentSearchItem item;

    public RecentItemConsumer(kotlin.jvm.functions.Function1 handler, RecentSearchItem recentSearchItem) {
        this.handler = handler;
        this.item = recentSearchItem;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        this.handler.invoke(this.item);
    }
}
