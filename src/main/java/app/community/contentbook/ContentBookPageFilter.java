/*
 * Passes a community meta only while the pager's current page is a content page.
 */
package app.community.contentbook;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.content.page.ContentBookAdapter;
import app.content.page.ContentPageContentItem;
import app.content.page.PageType;
import app.paging.TypedItem;

import io.reactivex.functions.Predicate;

import io.venti.data.community.CommunityMeta;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBookPageFilter<T> implements Predicate<T> {
  public final ContentBookFragment contentBookFragment;

  public ContentBookPageFilter(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public boolean test(Object obj) {
    if (((CommunityMeta) obj) != null) {
      // Reads the adapter's page list and the pager's current index; getOrNull turns an index past
      // the end, e.g. index 5 of 5 pages, into null, which fails the instanceof and filters the
      // meta out.
      ContentBookAdapter adapter = this.contentBookFragment.getContentPagerAdapter();
      ViewPager2 pager = (ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
      Intrinsics.checkExpressionValueIsNotNull(pager, "fr_content_book_pager");
      int currentItem = pager.getCurrentItem();
      // the current page item, or null when the position is out of range
      return ((TypedItem<PageType>) kotlin.collections.CollectionsKt.getOrNull(adapter.pageItems, currentItem)) instanceof ContentPageContentItem;
    }
    // A null meta is rejected with an exception instead of being tested.
    Intrinsics.checkParameterIsNotNull(null, "it");
    throw null;
  }
}
