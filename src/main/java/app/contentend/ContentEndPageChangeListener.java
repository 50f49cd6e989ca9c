/*
 * Tells the pages of the content end pager about guide progress. On each selection, the page left
 * behind gets onGuideDismissed and the newly selected page gets onGuideAdvanced, but only when
 * those pages are GuideListener fragments.
 */
package app.contentend;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class ContentEndPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  /**
   * Position of the previously selected page; it is -1 until the first selection.
   */
  public int lastPosition = -1;
  public final ContentEndFragment fragment;

  public ContentEndPageChangeListener(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    // This local shadows the field, so the ContentEndFragment is reached through this.fragment
    // throughout the method.
    Fragment fragment;
    if(this.fragment.contentPagerAdapter != null) {
      ContentEndPagerAdapter adapter = this.fragment.contentPagerAdapter;
      ViewPager contentEndPager = (ViewPager)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager);
      Intrinsics.checkExpressionValueIsNotNull(contentEndPager, "fr_content_end_pager");
      fragment = adapter.findFragmentByPosition(contentEndPager, this.lastPosition);
      if(fragment != null && fragment instanceof GuideListener) {
        ((GuideListener)fragment).onGuideDismissed();
      }
    }

    if(this.fragment.contentPagerAdapter != null) {
      ContentEndPagerAdapter nextAdapter = this.fragment.contentPagerAdapter;
      ViewPager contentEndPager2 = (ViewPager)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager);
      Intrinsics.checkExpressionValueIsNotNull(contentEndPager2, "fr_content_end_pager");
      fragment = nextAdapter.findFragmentByPosition(contentEndPager2, position);
      if(fragment != null && fragment instanceof GuideListener) {
        ((GuideListener)fragment).onGuideAdvanced();
      }
    }

    // Stored last, so the lookups above see the old and new positions; for example, moving from
    // page 2 to page 3 dismisses on 2, advances on 3, then stores 3.
    this.lastPosition = position;
  }
}
