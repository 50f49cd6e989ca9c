/*
 * Lets a pair through only when the fragment's current scroll state has ordinal 0 or 2. The pair's
 * contents are never read, but a null pair or a null scroll state throws.
 */
package app.content.page;

import app.community.contentbook.ContentBookScrollState;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class IdleStateFilter<T> implements Predicate {
    public final ContentPageFragment fragment;

    public IdleStateFilter(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public boolean test(Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            ContentBookScrollState contentBookScrollState = this.fragment.scrollState;
            if (contentBookScrollState != null) {
                int ordinal = contentBookScrollState.ordinal();
                // Ordinals follow the declaration order of ContentBookScrollState, so reordering
                // that enum changes which states pass.
                if (ordinal == 0 || ordinal == 2) {
                    return true;
                }
                return false;
            }
            Intrinsics.checkParameterIsNotNull(null, "state");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
