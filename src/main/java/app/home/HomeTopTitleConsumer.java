/*
 * Applies a (tab, items) pair to the home fragment's top view. It sets the title text for the
 * chosen community tab, makes the title visible, and hands the item list to the top view's banner
 * adapter.
 */
package app.home;

import android.widget.TextView;

import io.venti.R;
import io.venti.presentation.main.HomeTopView;

import app.ResourceIds;
import app.paging.EnumItemAdapter;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeTopTitleConsumer implements Consumer<Object> {
    public final HomeFragment fragment;

    public HomeTopTitleConsumer(HomeFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        Pair communities = (Pair) o;
        HomeTopView homeTopView = (HomeTopView) this.fragment.findCachedView(ResourceIds.fr_home_top_view);
        HomeTopView.CommunityTab type = (HomeTopView.CommunityTab) communities.getFirst();
        List list = (List) communities.getSecond();
        // The view, the tab and the list must all be non-null. Any null stops here with an
        // exception before the title is touched.
        if (homeTopView == null) {
            throw null;
        }
        if (type == null) {
            Intrinsics.throwJavaNpe("type");
            throw null;
        }
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        // Ordinal 0 picks the "my" string and ordinal 1 the "browse" string. Any other ordinal
        // leaves the previous title text in place.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                TextView title = (TextView) homeTopView.findCachedView(ResourceIds.layout_home_top_title);
                Intrinsics.checkExpressionValueIsNotNull(title, "layout_home_top_title");
                title.setText(homeTopView.getContext().getString(R.string.home_browse));
            }
        } else {
            TextView title = (TextView) homeTopView.findCachedView(ResourceIds.layout_home_top_title);
            Intrinsics.checkExpressionValueIsNotNull(title, "layout_home_top_title");
            title.setText(homeTopView.getContext().getString(R.string.home_my));
        }
        // Visibility is set after either branch, so the title is shown even when its text was not
        // changed.
        TextView title = (TextView) homeTopView.findCachedView(ResourceIds.layout_home_top_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "layout_home_top_title");
        title.setVisibility(0);
        // With no adapter yet, the list is dropped; nothing here keeps it for later.
        EnumItemAdapter bannerAdapter = homeTopView.bannerAdapter;
        if (bannerAdapter != null) {
            bannerAdapter.setItems(list);
        }
    }
}
