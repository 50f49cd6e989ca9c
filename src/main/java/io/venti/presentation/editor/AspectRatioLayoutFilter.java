/*
 * Tests whether a view is an ExoPlayer AspectRatioFrameLayout, as a one-argument Kotlin function.
 * EffectPlayerView uses the shared ASPECT_RATIO_FILTER instance to pick its video frame from among
 * its children.
 */
package io.venti.presentation.editor;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioLayoutFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final AspectRatioLayoutFilter ASPECT_RATIO_FILTER = new AspectRatioLayoutFilter();

    public AspectRatioLayoutFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(View view) {
        return Boolean.valueOf(view instanceof AspectRatioFrameLayout);
    }
}
