/*
 * Selects the starting page once its listener exists: it marks the fragment's page-change listener
 * as past its initial state at that position, then selects the page as a click.
 */
package app.community.contentbook;

import androidx.viewpager2.widget.ViewPager2;

import app.content.page.ContentBookAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPageSelectConsumer<T> implements Consumer<T> {
  public final ContentBookFragment contentBookFragment;

  public ContentPageSelectConsumer(ContentBookFragment contentBookFragment2) {
    this.contentBookFragment = contentBookFragment2;
  }

  @Override
  public final void accept(Object obj) {
    Integer startPosition = (Integer) obj;
    ContentBookAdapter adapter = this.contentBookFragment.getContentPagerAdapter();
    Intrinsics.checkExpressionValueIsNotNull(startPosition, "startPosition");
    ContentPageListener firstPageListener = adapter.getPageListener(startPosition.intValue());
    // When the adapter has no listener at that position, the emission is dropped and the change
    // listener is left as it was.
    if (firstPageListener != null) {
      ContentBookFragment.PageChangeListener pageChangeListener = this.contentBookFragment.getPageChangeListener();
      pageChangeListener.setInitial(false);
      pageChangeListener.setCurrentPosition(startPosition.intValue());
      firstPageListener.selectBy(ContentPageChangeSource.CLICK);
    }
  }
}
