/*
 * Logs each community view metadata emission and binds it into the end fragment's drawer view. The
 * bind uses the fragment's Glide RequestManager, which must be set before any emission arrives.
 */
package app.community.ui;

import io.venti.presentation.community.CommunityDrawerView;

import app.ResourceIds;

import app.format.AppLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestManager;

public final class CommunityMetaObserver<T> implements Consumer<CommunityViewMeta> {
    public final CommunityEndFragment fragment;

    public CommunityMetaObserver(CommunityEndFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void accept(CommunityViewMeta it) {
        AppLogger.log("communityViewMetaObservable: " + it);
        CommunityDrawerView drawerView = (CommunityDrawerView) this.fragment.findCachedView(ResourceIds.fr_community_end_drawer_view);
        RequestManager requestManager = this.fragment.requestManager;
        // An unset requestManager raises Kotlin's uninitialized-property exception; that call
        // always throws, so the following throw is never reached.
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        drawerView.bind(requestManager, it);
    }
}
