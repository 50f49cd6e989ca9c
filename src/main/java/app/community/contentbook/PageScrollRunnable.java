/*
 * Posted to the pager by ContentPageListConsumer to carry out its first placement.
 */
package app.community.contentbook;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class PageScrollRunnable implements Runnable {
  public final ContentPageListConsumer listener;
  public final int pageIndex;

  public PageScrollRunnable(ContentPageListConsumer contentPageListConsumer, int pageIndex) {
    this.listener = contentPageListConsumer;
    this.pageIndex = pageIndex;
  }

  @Override
  public final void run() {
    // Set first, so any list emitted after this run takes the clamping path instead of posting
    // again.
    this.listener.contentBookFragment.isAttached = true;
    ((ViewPager2) this.listener.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager)).setCurrentItem(this.pageIndex, false);
    ViewPager2 pager = (ViewPager2) this.listener.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
    Intrinsics.checkExpressionValueIsNotNull(pager, "fr_content_book_pager");
    // 0 is View.VISIBLE; showing the pager only after the jump means it appears already on the
    // start page.
    pager.setVisibility(0);
  }
}
