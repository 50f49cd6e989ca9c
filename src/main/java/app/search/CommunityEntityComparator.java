/*
 * Passes the two entities' insertedAt values to p in swapped order, second before first;
 * SearchResultsObserver uses it on the history list.
 */
package app.search;

import io.venti.data.search.SearchCommunityEntity;

import java.util.Comparator;

public final class CommunityEntityComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return k3.k.b.c.f.d.a.p(((SearchCommunityEntity) second).getInsertedAt(),
                ((SearchCommunityEntity) first).getInsertedAt());
    }
}
