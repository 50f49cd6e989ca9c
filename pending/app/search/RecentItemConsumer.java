package app.search;

/**
 * Ignores the emitted value and passes the stored item to the handler, e.g. a delete click on a
 * recent row.
 */
public final class RecentItemConsumer<T> implements c.b.x.f<Object> {
    public final d6.r.b.l handler;
    public final RecentSearchItem item;

    public RecentItemConsumer(d6.r.b.l handler, RecentSearchItem recentSearchItem) {
        this.handler = handler;
        this.item = recentSearchItem;
    }

    @Override // c.b.x.f
    public final void f(Object it) {
        this.handler.c(this.item);
    }
}
