/*
 * Passes each emitted list of hot communities to the home fragment's top view.
 */
package app.home;

import io.venti.presentation.main.HomeTopView;

import app.ResourceIds;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HotCommunitiesConsumer implements Consumer<Object> {
    public final HomeFragment fragment;

    public HotCommunitiesConsumer(HomeFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        List it = (List) o;
        // The cached view lookup is not null-checked. A missing top view fails at the call below
        // with a NullPointerException.
        HomeTopView homeTopView = (HomeTopView) this.fragment.findCachedView(ResourceIds.fr_home_top_view);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        homeTopView.setHotCommunities(it);
    }
}
