package app.home;

import io.venti.presentation.main.HomeTopView;

import app.ResourceIds;
import c.b.x.Consumer;
import d6.r.c.Intrinsics;

import java.util.List;

/**
 * Pushes each emitted community list into the home top view.
 */
public final class HotCommunitiesConsumer<T> implements Consumer {
    public final HomeFragment fragment;

    public HotCommunitiesConsumer(HomeFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        List it = (List) o;
        HomeTopView homeTopView = (HomeTopView) this.fragment.findCachedView(ResourceIds.fr_home_top_view);
        Intrinsics.b(it, "it");
        homeTopView.setHotCommunities(it);
    }
}
