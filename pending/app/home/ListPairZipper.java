package app.home;

import io.venti.data.community.CommunityMeta;

import java.util.List;

/**
 * Pairs the joined list with the browse list so both reach one consumer together.
 */
public final class ListPairZipper<T1, T2, R> implements c.b.x.c_2<List<CommunityMeta>, List<CommunityMeta>, d6.f<List<CommunityMeta>, List<CommunityMeta>>> {
    public static final ListPairZipper INSTANCE = new ListPairZipper();

    @Override
    public final d6.f<List<CommunityMeta>, List<CommunityMeta>> a(List<CommunityMeta> joinedList, List<CommunityMeta> browseList) {
        // Both lists must be non-null; a null one throws instead of producing a half-filled pair.
        if (joinedList == null) {
            d6.r.c.g.g("joinedList");
            throw null;
        }
        if (browseList == null) {
            d6.r.c.g.g("browseList");
            throw null;
        }
        return new d6.f<>(joinedList, browseList);
    }
}
