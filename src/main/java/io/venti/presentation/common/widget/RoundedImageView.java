/*
 * Builds a rounded image view by inflating a layout of nested RoundedFrameLayouts around an
 * ImageView and configuring it from the RoundedImageView styleable attributes. The constructor
 * inflates first, then reads the image, corner radius, background color and border width. It gives
 * the same radius to the outer and inner frames and turns the border width into equal padding on
 * the outer frame. Child lookups go through findCachedViewById, and getImageView returns the inner
 * ImageView so callers can load images into it.
 */
package io.venti.presentation.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import io.venti.R;

import java.util.HashMap;

public final class RoundedImageView extends RoundedFrameLayout {
   public HashMap viewCache;

   public RoundedImageView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      LayoutInflater.from(context).inflate(R.layout.layout_rounded_image_view, this);
      // Attributes are read by index into the styleable array: 3 is the image, 2 the radius, 0 the
      // background color and 1 the border width.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);
      Drawable drawable = array.getDrawable(3);
      // With no image attribute, the ImageView keeps whatever the layout gave it.
      if (drawable != null) {
         ((ImageView)this.findCachedViewById(R.id.layout_rounded_image_iv)).setImageDrawable(drawable);
      }

      float cornerRadius = array.getDimension(2, 0.0F);
      ((RoundedFrameLayout)this.findCachedViewById(R.id.layout_rounded_image_layout)).setCornerRadius(cornerRadius);
      ((RoundedFrameLayout)this.findCachedViewById(R.id.layout_rounded_image_inner)).setCornerRadius(cornerRadius);
      int color = array.getColor(0, 201326592);
      ((ImageView)this.findCachedViewById(R.id.layout_rounded_image_iv)).setBackgroundColor(color);
      Resources resources = context.getResources();
      // The border width defaults to 1dp.
      float borderWidth = array.getDimension(1, TypedValue.applyDimension(1, 1.0F, resources.getDisplayMetrics()));
      RoundedFrameLayout layout = (RoundedFrameLayout)this.findCachedViewById(R.id.layout_rounded_image_layout);
      // The cast truncates. For example, a 2.75px border gives 2px of padding on each side, and a
      // border under 1px gives none.
      int padding = (int)borderWidth;
      layout.setPadding(padding, padding, padding, padding);
      // Recycled only after the last attribute read, since a recycled TypedArray must not be read
      // again.
      array.recycle();
   }

   // Looks a child view up by id once and caches it.
   public View findCachedViewById(int id) {
      // The map is created on first use. A null lookup result is stored too, but because a null
      // counts as a miss, the next call repeats findViewById.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final ImageView getImageView() {
      ImageView view = (ImageView)this.findCachedViewById(R.id.layout_rounded_image_iv);
      return view;
   }
}
