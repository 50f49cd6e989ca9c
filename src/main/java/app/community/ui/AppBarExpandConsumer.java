/*
 * Expands the community screen's app bar each time a feed rule is emitted; the rule's value is
 * never read, only its arrival matters, and without the app bar view in the fragment the event
 * does nothing.
 */
package app.community.ui;

import com.google.android.material.appbar.AppBarLayout;

import app.ResourceIds;
import app.content.page.ContentListType;
import io.reactivex.functions.Consumer;

/**
 * Opens the app bar again after the feed was switched and scrolled to its top.
 */
public final class AppBarExpandConsumer implements Consumer<ContentListType> {
    public final CommunityFragment fragment;

    public AppBarExpandConsumer(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(ContentListType feedRule) {
        AppBarLayout appBar = (AppBarLayout) this.fragment.findCachedView(ResourceIds.fr_community_app_bar);
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }
}
