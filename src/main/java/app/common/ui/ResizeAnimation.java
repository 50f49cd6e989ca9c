/*
 * Animates a view's width and height from given start sizes to end sizes by rewriting its layout
 * params on each frame and requesting a layout.
 */
package app.common.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ResizeAnimation extends Animation {
    public final int endHeight;
    public final int endWidth;
    public final int startHeight;
    public final int startWidth;
    public final View view;

    public ResizeAnimation(View view, int i, int i2, int i3, int i4) {
        this.view = view;
        this.startWidth = i;
        this.startHeight = i2;
        this.endWidth = i3;
        this.endHeight = i4;
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float f, Transformation transformation) {
        // f is the interpolated time from 0 to 1, and the cast truncates toward zero. Example:
        // start width 100, end width 300, f 0.25 gives 150.
        int i = (int) (((this.endWidth - this.startWidth) * f) + this.startWidth);
        int i2 = (int) (((this.endHeight - this.startHeight) * f) + this.startHeight);
        // The view must already have layout params, which it gets once it is in a layout, or this
        // throws.
        this.view.getLayoutParams().width = i;
        this.view.getLayoutParams().height = i2;
        this.view.requestLayout();
    }

    @Override // android.view.animation.Animation
    public boolean willChangeBounds() {
        // Tells the animation framework that the view's bounds change as the animation runs.
        return true;
    }
}
