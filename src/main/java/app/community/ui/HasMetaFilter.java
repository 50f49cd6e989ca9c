/*
 * Lets through only community view metadata that carries a moderator, using a single stateless
 * INSTANCE; items whose moderator is null are dropped.
 */
package app.community.ui;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class HasMetaFilter<T> implements Predicate<CommunityViewMeta> {
    public static final HasMetaFilter INSTANCE = new HasMetaFilter<>();

    @Override
    public final boolean test(CommunityViewMeta it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCommunityModerator() != null;
    }
}
