/*
 * Shifts each ViewPager2 page sideways against its scroll position.
 */
package app.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ParallaxPageTransformer implements ViewPager2.PageTransformer {
    public final int offsetPx;

    public ParallaxPageTransformer(int i) {
        this.offsetPx = i;
    }

    @Override
    public final void transformPage(View view, float f) {
        // Example: with offsetPx 40, a page at position 0.5 moves to translationX -20.
        view.setTranslationX(((float) (-this.offsetPx)) * f);
    }
}
