/*
 * Offsets each page horizontally in proportion to its pager position, using a 10 dp step converted
 * to pixels on every call.
 */
package app.contentend;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEndPageTransformer implements ViewPager.PageTransformer {
  public final ContentEndFragment fragment;

  @Override
  public final void transformPage(View page, float position) {
    Context ctx = this.fragment.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(ctx, "requireContext()");
    Resources res = ctx.getResources();
    Intrinsics.checkExpressionValueIsNotNull(res, "context.resources");
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; for example, at density 3.0 the step is 30 px, so a
    // page at position -1 shifts by -30 px and the centred page at 0 stays put.
    float translation = TypedValue.applyDimension(1, 10.0F, res.getDisplayMetrics());
    page.setTranslationX(position * translation);
  }

  public ContentEndPageTransformer(ContentEndFragment fragment) {
    this.fragment = fragment;
  }
}
