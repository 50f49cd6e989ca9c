/*
 * Switches swiping on the content book pager on or off from each emitted Boolean.
 */
package app.community.contentbook;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UserInputToggler<T> implements Consumer<T> {
  public final ContentBookFragment contentBookFragment;

  public UserInputToggler(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public final void accept(Object obj) {
    Boolean bool = (Boolean) obj;
    ViewPager2 pager = (ViewPager2) this.contentBookFragment.findCachedView(ResourceIds.fr_content_book_pager);
    Intrinsics.checkExpressionValueIsNotNull(pager, "fr_content_book_pager");
    Intrinsics.checkExpressionValueIsNotNull(bool, "it");
    // False blocks user drags and swipes only; setCurrentItem calls, as used elsewhere in this
    // package, still move the pager. A null flag fails the check above with an exception.
    pager.setUserInputEnabled(bool.booleanValue());
  }
}
