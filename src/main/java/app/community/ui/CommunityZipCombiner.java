/*
 * Combines one value from each of three sources into a Kotlin Triple, serving as an RxJava
 * Function3 zip function through a shared stateless INSTANCE. The order stays community view meta,
 * content meta, position.
 */
package app.community.ui;

import io.venti.data.content.ContentMeta;

import io.reactivex.functions.Function3;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityZipCombiner<T1, T2, T3, R> implements Function3<CommunityViewMeta, ContentMeta, Integer, Triple<? extends CommunityViewMeta, ? extends ContentMeta, ? extends Integer>> {
    public static final CommunityZipCombiner INSTANCE = new CommunityZipCombiner();

    @Override
    public Triple<? extends CommunityViewMeta, ? extends ContentMeta, ? extends Integer> apply(CommunityViewMeta communityViewMeta, ContentMeta contentMeta, Integer position) {
        // A null argument throws before the triple is built, and the error names the argument a, b
        // or c.
        Intrinsics.checkNotNullParameter(communityViewMeta, "a");
        Intrinsics.checkNotNullParameter(contentMeta, "b");
        Intrinsics.checkNotNullParameter(position, "c");
        return new Triple<>(communityViewMeta, contentMeta, position);
    }
}
