/*
 * Stateless BiFunction, shared through INSTANCE, that pairs the joined and browse community lists
 * in that order, the shape CommunityFilterConsumer reads. Either list being null throws
 * NullPointerException.
 */
package app.home;

import io.venti.data.community.CommunityMeta;

import java.util.List;

public final class ListPairZipper<T1, T2, R> implements io.reactivex.functions.BiFunction<List<CommunityMeta>, List<CommunityMeta>, kotlin.Pair<List<CommunityMeta>, List<CommunityMeta>>> {
    public static final ListPairZipper INSTANCE = new ListPairZipper();

    @Override
    public final kotlin.Pair<List<CommunityMeta>, List<CommunityMeta>> apply(List<CommunityMeta> joinedList, List<CommunityMeta> browseList) {
        if (joinedList == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("joinedList");
            throw null;
        }
        if (browseList == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("browseList");
            throw null;
        }
        return new kotlin.Pair<>(joinedList, browseList);
    }
}
