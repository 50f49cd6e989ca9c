/*
 * Styles the two feed-rule rows, recent and popular, in the community drawer to match each emitted
 * feed rule. Each emission restyles both rows. The chosen row gets text color -1, a fully opaque
 * cross icon and background 450418904. The other row gets text color -2130706433, a half-opaque
 * cross and background 0. Views come from the fragment's view cache, so the fragment's view must
 * exist when a value arrives, and any other ContentListType leaves both rows as they were.
 */
package app.community.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.content.page.ContentListType;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityFeedRuleObserver<T> implements Consumer<ContentListType> {
    /**
     * Fragment whose cached views are looked up and restyled on every emission.
     */
    public final CommunityDrawerFragment fragment;

    public CommunityFeedRuleObserver(CommunityDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(ContentListType feedRule) {
        // Both branches set all six views, so the rows never stay highlighted together; switching
        // from POPULAR to RECENT raises the recent cross alpha from 0.5 to 1.0 and lowers the
        // popular cross from 1.0 to 0.5.
        if (feedRule == ContentListType.COMM_RECENT) {
            TextView textView = (TextView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_recent);
            textView.setTextColor(-1);
            ImageView imageView = (ImageView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_recent_cross);
            // Throws with the view's name if the cache lookup returned null; the text and layout
            // lookups in this method have no such check.
            Intrinsics.checkNotNullExpressionValue(imageView, "fr_community_feed_rule_recent_cross");
            imageView.setAlpha(1.0f);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_recent_layout);
            linearLayoutCompat.setBackgroundColor(450418904);
            TextView textView2 = (TextView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_popular);
            textView2.setTextColor(-2130706433);
            ImageView imageView2 = (ImageView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_popular_cross);
            Intrinsics.checkNotNullExpressionValue(imageView2, "fr_community_feed_rule_popular_cross");
            imageView2.setAlpha(0.5f);
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_popular_layout);
            // Background 0 takes the highlight off the row that is not selected.
            linearLayoutCompat2.setBackgroundColor(0);
        } else if (feedRule == ContentListType.COMM_POPULAR) {
            TextView textView3 = (TextView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_popular);
            textView3.setTextColor(-1);
            ImageView imageView3 = (ImageView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_popular_cross);
            Intrinsics.checkNotNullExpressionValue(imageView3, "fr_community_feed_rule_popular_cross");
            imageView3.setAlpha(1.0f);
            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_popular_layout);
            linearLayoutCompat3.setBackgroundColor(450418904);
            TextView textView4 = (TextView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_recent);
            textView4.setTextColor(-2130706433);
            ImageView imageView4 = (ImageView) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_recent_cross);
            Intrinsics.checkNotNullExpressionValue(imageView4, "fr_community_feed_rule_recent_cross");
            imageView4.setAlpha(0.5f);
            LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) this.fragment.findCachedView(ResourceIds.fr_community_feed_rule_recent_layout);
            linearLayoutCompat4.setBackgroundColor(0);
        }
    }
}
