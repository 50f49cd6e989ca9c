/*
 * Links the community drawer to the content pager: while the drawer slides, the pager is shifted
 * left by the open fraction of the drawer's width, and once the drawer is fully open the
 * fragment's drawerVisibleSubject receives true. Closing sends nothing.
 */
package app.contentend;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.common.CustomDrawerLayout;
import io.venti.presentation.community.CommunityDrawerView;

public final class ContentEndDrawerListener extends CustomDrawerLayout.SimpleDrawerListener {
  public final ContentEndFragment fragment;

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    if (drawerView == null) {
      Intrinsics.checkParameterIsNotNull(null, "drawerView");
      throw null;
    }
    ViewGroup contentEndPager = (ViewPager)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager);
    Intrinsics.checkExpressionValueIsNotNull(contentEndPager, "fr_content_end_pager");
    ViewGroup drawer = (CommunityDrawerView)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_drawer_view);
    Intrinsics.checkExpressionValueIsNotNull(drawer, "fr_content_end_drawer_view");
    // The shift follows the drawer's current width; for example a 300 px drawer at slideOffset 0.5
    // moves the pager to -150 px, and at offset 0 the pager returns to 0.
    float width = (float)drawer.getWidth();
    contentEndPager.setTranslationX(-slideOffset * width);
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    this.fragment.drawerVisibleSubject.onNext(Boolean.TRUE);
  }

  @Override
  public void onDrawerClosed(View drawerView) {
  }

  public ContentEndDrawerListener(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
