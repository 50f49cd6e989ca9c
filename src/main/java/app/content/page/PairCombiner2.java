/*
 * Joins a ContentInfo and a ContentPageChangeSource into one Pair, with the ContentInfo first. It
 * holds no state, so the shared instance can serve every stream. A null in either argument throws
 * instead of producing a half-filled pair.
 */
package app.content.page;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import app.community.contentbook.ContentPageChangeSource;
import kotlin.jvm.internal.Intrinsics;

public final class PairCombiner2<T1, T2, R> implements BiFunction<ContentInfo, ContentPageChangeSource, Pair<? extends ContentInfo, ? extends ContentPageChangeSource>> {
    public static final PairCombiner2 instance = new PairCombiner2();

    public PairCombiner2() {
    }

    @Override
    public final Pair<ContentInfo, ContentPageChangeSource> apply(ContentInfo endModel, ContentPageChangeSource selectedType) {
        if (endModel == null) {
            Intrinsics.checkParameterIsNotNull(null, "endModel");
            throw null;
        } else if (selectedType != null) {
            return new Pair<>(endModel, selectedType);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "selectedType");
            throw null;
        }
    }
}
