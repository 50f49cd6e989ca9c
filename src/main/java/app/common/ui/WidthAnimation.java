/*
 * Animates only a view's width, from its width at construction to a target width, by updating its
 * layout params each frame.
 */
package app.common.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class WidthAnimation extends Animation {
    public View view;
    public final int startWidth;
    public final int targetWidth;

    public WidthAnimation(View view, int i) {
        this.view = view;
        this.targetWidth = i;
        // The start width is read here, so a view that has not been laid out yet starts at 0.
        this.startWidth = view.getWidth();
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float f, Transformation transformation) {
        // Linear and truncated. Example: start width 0, target 200, f 0.5 gives 100.
        int i = (int) (((this.targetWidth - this.startWidth) * f) + this.startWidth);
        this.view.getLayoutParams().width = i;
        this.view.requestLayout();
    }

    @Override // android.view.animation.Animation
    public boolean willChangeBounds() {
        return true;
    }
}
