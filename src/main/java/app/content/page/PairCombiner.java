/*
 * Shared stateless combiner that pairs a community info with a page-change source, with the
 * community info in the first slot. Either argument being null throws. The order matters to
 * consumers that cast the first slot to community info, as CommunityInfoObserver does.
 */
package app.content.page;

import app.community.contentbook.ContentPageChangeSource;
import app.community.contentbook.ContentPageCommunityInfo;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairCombiner<T1, T2, R> implements BiFunction {
    public static final PairCombiner INSTANCE = new PairCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        ContentPageCommunityInfo contentPageCommunityInfo = (ContentPageCommunityInfo) obj;
        ContentPageChangeSource contentPageChangeSource = (ContentPageChangeSource) obj2;
        if (contentPageCommunityInfo == null) {
            Intrinsics.checkParameterIsNotNull(null, "a");
            throw null;
        } else if (contentPageChangeSource != null) {
            return new Pair<>(contentPageCommunityInfo, contentPageChangeSource);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "b");
            throw null;
        }
    }
}
