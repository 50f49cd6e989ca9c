/*
 * Reacts to each new content page list by placing the pager. The first time, while isAttached is
 * false, it posts a PageScrollRunnable that jumps to the start position from the arguments and
 * sets isAttached; later lists keep the current page, clamped to the new size, and reselect it as
 * a swipe.
 */
package app.community.contentbook;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.content.page.ContentBookAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPageListConsumer<T> implements Consumer<T> {
  public final ContentBookFragment contentBookFragment;

  public ContentPageListConsumer(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public final void accept(Object obj) {
    int startPosition;
    List<Object> contentPageList = (List<Object>) obj;
    if (!this.contentBookFragment.isAttached) {
      Bundle arguments = this.contentBookFragment.getArguments();
      // Defaults to 0 when there are no arguments; Bundle.getInt also gives 0 for a missing key.
      startPosition = 0;
      if (arguments != null) {
        startPosition = arguments.getInt("key_start_position");
      }
      ViewPager2 pagerView = (ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
      if (pagerView != null) {
        // Posting defers the jump until the pager has handled the new list; with no pager found
        // nothing runs and isAttached stays false.
        pagerView.post(new PageScrollRunnable(this, startPosition));
        return;
      }
      return;
    }
    ViewPager2 viewPager = (ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "fr_content_book_pager");
    int currentItem = viewPager.getCurrentItem();
    // Clamps to the last index when the list shrank, e.g. current item 7 with 5 pages becomes 4.
    if (currentItem >= this.contentBookFragment.getContentPagerAdapter().getItemCount()) {
      currentItem = this.contentBookFragment.getContentPagerAdapter().getItemCount() - 1;
    } else {
      ViewPager2 viewPager2 = (ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
      Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_content_book_pager");
      currentItem = viewPager2.getCurrentItem();
    }
    ((ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager)).setCurrentItem(currentItem, false);
    ContentBookAdapter adapter = this.contentBookFragment.getContentPagerAdapter();
    ViewPager2 currentPager = (ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
    Intrinsics.checkExpressionValueIsNotNull(currentPager, "fr_content_book_pager");
    // Tells the page now at the current index that it was selected, when the adapter has a
    // listener for it.
    ContentPageListener currentPage = adapter.getPageListener(currentPager.getCurrentItem());
    if (currentPage != null) {
      currentPage.selectBy(ContentPageChangeSource.SWIPE);
    }
  }
}
