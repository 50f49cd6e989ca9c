/*
 * Builds the custom view for each tab of the community pager when a TabLayoutMediator asks for
 * one. The position is matched against the fragment's popular, recent and notice indexes to pick a
 * label. A CommunityTabItemView is then created, and its new-badge is shown only for the notice
 * tab while the view model's notice badge value is true. Finally the label and position are stored
 * on the view, and the view is attached to the tab; the indexes are read from the fragment on
 * every call.
 */
package app.community.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public final class CommunityTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final CommunityInitConsumer fragment;

    public CommunityTabConfigurator(CommunityInitConsumer fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String tabName;
        // Indexes are compared in the order popular, recent, notice, so if two were equal the
        // first match wins; a position matching none gets an empty label.
        if (position == CommunityFragment.indexOfPopular(this.fragment.fragment)) {
            tabName = this.fragment.fragment.getString(R.string.community_popular_tab);
        } else if (position == CommunityFragment.indexOfRecent(this.fragment.fragment)) {
            tabName = this.fragment.fragment.getString(R.string.community_new_tab);
        } else if (position == CommunityFragment.indexOfNotice(this.fragment.fragment)) {
            tabName = this.fragment.fragment.getString(R.string.community_notice_tab);
        } else {
            tabName = "";
        }
        Intrinsics.checkNotNullExpressionValue(tabName, "when (position) {\n      \u2026 \"\"\n                    }");
        Context requireContext = this.fragment.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        CommunityTabItemView tabItemView = new CommunityTabItemView(requireContext, null, 0, 6);
        // The badge shows only when the position is the notice index and the badge value equals
        // true; a null value is not equal to true, so the badge is hidden.
        if (position != CommunityFragment.indexOfNotice(this.fragment.fragment) || !Intrinsics.areEqual((Boolean) this.fragment.fragment.getCommunityViewModel().getNoticeBadge().getValue(), (Object) true)) {
            tabItemView.hideNewBadge();
        } else {
            ImageView layout_community_tab_new = (ImageView) tabItemView.getCachedView(ResourceIds.layout_community_tab_new);
            Intrinsics.checkNotNullExpressionValue(layout_community_tab_new, "layout_community_tab_new");
            // Visibility 0 is View.VISIBLE.
            layout_community_tab_new.setVisibility(0);
        }
        TextView layout_community_tab_name = (TextView) tabItemView.getCachedView(ResourceIds.layout_community_tab_name);
        Intrinsics.checkNotNullExpressionValue(layout_community_tab_name, "layout_community_tab_name");
        layout_community_tab_name.setText(tabName);
        // Records the tab position on the item view before the view is attached.
        tabItemView.currentIndex = position;
        tab.setCustomView(tabItemView);
    }
}
