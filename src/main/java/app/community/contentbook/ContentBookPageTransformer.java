/*
 * Offsets every pager page sideways in proportion to its position.
 */
package app.community.contentbook;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBookPageTransformer implements ViewPager2.PageTransformer {
  public final ContentBookFragment contentBookFragment;

  public ContentBookPageTransformer(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public final void transformPage(View view, float f) {
    Context context = this.contentBookFragment.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
    // ViewPager2 passes the page's position relative to the current one; at density 2.0, 10dp is
    // 20px, so position 1 moves 20px right and -0.5 moves 10px left, while the current page at 0
    // stays put.
    view.setTranslationX(TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics()) * f);
  }
}
