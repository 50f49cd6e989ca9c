/*
 * Slides the end fragment's pager sideways while its community drawer opens. On every slide
 * callback, the pager's translationX is set to minus the drawer width times the slide offset.
 */
package app.community.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import io.venti.presentation.common.CustomDrawerLayout;
import io.venti.presentation.community.CommunityDrawerView;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerTranslationListener extends CustomDrawerLayout.DrawerListener {
    public final CommunityEndFragment fragment;

    public DrawerTranslationListener(CommunityEndFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        ViewPager2 viewPager2 = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_end_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "fr_community_end_pager");
        CommunityDrawerView communityDrawerView = (CommunityDrawerView) this.fragment.findCachedView(ResourceIds.fr_community_end_drawer_view);
        Intrinsics.checkNotNullExpressionValue(communityDrawerView, "fr_community_end_drawer_view");
        // A 300 px wide drawer at offset 0.5 moves the pager to -150, and at offset 0 it moves
        // back to 0; the width is read on each call, so a drawer that has not been laid out yet
        // gives 0.
        viewPager2.setTranslationX((float) (-communityDrawerView.getWidth()) * slideOffset);
    }
}
