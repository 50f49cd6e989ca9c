/*
 * Same body as CommunityEntityComparator: insertedAt values go to p second before first;
 * CommunityCacheTrimmer sorts with it before deleting.
 */
package app.search;

import io.venti.data.search.SearchCommunityEntity;

import java.util.Comparator;

public final class SearchEntityComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return k3.k.b.c.f.d.a.p(((SearchCommunityEntity) second).getInsertedAt(),
                ((SearchCommunityEntity) first).getInsertedAt());
    }
}
