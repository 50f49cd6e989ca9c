/*
 * A view predicate whose test depends on filterType. With 0 (FRAME_LAYOUT_FILTER) it matches any
 * FrameLayout, and with 1 (ASPECT_RATIO_FILTER) it matches only an AspectRatioFrameLayout.
 * EffectPlayerView chains both to find its content frame.
 */
package io.venti.presentation.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChildViewFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final ChildViewFilter FRAME_LAYOUT_FILTER = new ChildViewFilter(0);
    public static final ChildViewFilter ASPECT_RATIO_FILTER = new ChildViewFilter(1);
    public final int filterType;

    public ChildViewFilter(int filterType) {
        super(1);
        this.filterType = filterType;
    }

    @Override
    public final Boolean invoke(View view) {
        switch (this.filterType) {
            case 0:
                return Boolean.valueOf(view instanceof FrameLayout);
            case 1:
                return Boolean.valueOf(view instanceof AspectRatioFrameLayout);
            default:
                // Any other filterType ends here with a NullPointerException, since throw null
                // throws one.
                throw null;
        }
    }
}
