/*
 * Clips through the view outline. The provider reads cornerRadius each time the outline is
 * queried, so setCornerRadius calls invalidateOutline to refresh it. The radius is 0 until that
 * setter is called.
 */
package com.quarkworks.roundedframelayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Stand-in for Quarkworks' RoundedFrameLayout (com.quarkworks.roundedframelayout, served by no
 * registry): a FrameLayout that clips its children to rounded corners. Only the members the app
 * calls.
 */
public class RoundedFrameLayout extends FrameLayout {
    private float cornerRadius;

    public RoundedFrameLayout(Context context) {
        this(context, null, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateOutline();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }
}
